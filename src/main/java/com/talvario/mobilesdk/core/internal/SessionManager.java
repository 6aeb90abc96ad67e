/*
 * Kotlin suspend contract for reading, storing, clearing and refreshing the session token, plus
 * sessionFlow for observing session changes over time.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface SessionManager {
    Object clearSession(Continuation<? super Unit> continuation);

    Object getSession(Continuation<? super SessionToken> continuation);

    Object refreshSessionId(String sessionId, Continuation<? super Unit> continuation);

    Object setSession(SessionToken sessionToken, Continuation<? super Unit> continuation);

    Flow<PrivateConstructorBase> sessionFlow();
}
