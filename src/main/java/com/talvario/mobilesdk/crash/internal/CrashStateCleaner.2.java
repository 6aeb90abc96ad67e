package com.talvario.mobilesdk.crash.internal;

import kotlin.coroutines.Continuation;

/**
 * Clears stored crash state; the result is signalled only by the coroutine resuming.
 */
public interface CrashStateCleaner {
    Object clear(Continuation<? super j4.q_2> continuation);
}
