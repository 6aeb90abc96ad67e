/*
 * Suspending load, save and clear of the SessionToken, plus a Flow for watching it over time.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

public interface SessionTokenRepository {
    Object clearSession(Continuation<? super kotlin.Unit> continuation);

    Object loadSession(Continuation<? super SessionToken> continuation);

    kotlinx.coroutines.flow.Flow<SessionToken> observeSession();

    Object saveSession(SessionToken sessionToken, Continuation<? super kotlin.Unit> continuation);
}
