package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

/**
 * Suspending load, save and clear for the current session, plus a stream of changes.
 */
public interface SessionTokenRepository {
    Object clearSession(Continuation<? super j4.q_2> continuation);

    Object loadSession(Continuation<? super SessionToken> continuation);

    kotlinx.coroutines.flow.h_2 observeSession();

    Object saveSession(SessionToken sessionToken, Continuation<? super j4.q_2> continuation);
}
