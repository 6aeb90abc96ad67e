package com.talvario.mobilesdk.core.internal;

import kotlin.coroutines.Continuation;

/**
 * Suspends until the session refresh finishes.
 */
public interface SessionRefresher {
    Object refresh(Continuation<? super j4.q_2> continuation);
}
