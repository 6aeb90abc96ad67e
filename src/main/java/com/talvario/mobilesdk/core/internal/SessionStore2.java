package com.talvario.mobilesdk.core.internal;

import j4.q_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.h_2;

/**
 * A suspending store for the session token. sessionFlow exposes changes as a flow;
 * refreshSessionId changes only the id.
 */
public interface SessionStore2 {
    Object clearSession(Continuation<? super q_2> continuation);

    Object getSession(Continuation<? super SessionToken> continuation);

    Object refreshSessionId(String sessionId, Continuation<? super q_2> continuation);

    Object setSession(SessionToken sessionToken, Continuation<? super q_2> continuation);

    h_2 sessionFlow();
}
