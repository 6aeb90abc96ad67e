/*
 * Declares one accessor, getEvents, which returns a Kotlin coroutines Flow.
 */
package com.talvario.mobilesdk.core.internal;

public interface SessionEventSource {
    kotlinx.coroutines.flow.Flow getEvents();
}
