/*
 * Callers observe the value through a Flow and write it with a suspend set call.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

// Storage of the current session state.
public interface SessionStore {

    Flow<String> getSessionState();

    /**
     * Returns Unit through the continuation.
     */
    Object set(String deviceId, Continuation<? super Unit> continuation);

}
