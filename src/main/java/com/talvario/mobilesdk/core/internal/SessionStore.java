package com.talvario.mobilesdk.core.internal;

import lang.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.h_2;

// Storage of the current session state.
public interface SessionStore {

    /**
     * Flow of the current session state.
     */
    h_2 getSessionState();

    /**
     * Replaces the stored session id with the new one.
     */
    Object refreshSession(String newSessionId, Continuation<? super Unit> continuation);

}
