/*
 * Callback interface that takes a LogData event through onEvent.
 */
package com.talvario.mobilesdk.core.internal;

public interface EventSink {
    void onEvent(LogData logData);
}
