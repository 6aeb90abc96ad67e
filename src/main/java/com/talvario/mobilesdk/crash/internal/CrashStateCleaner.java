package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Implementations suspend through the continuation and may return a coroutine suspension marker
 * instead of a result.
 */
public interface CrashStateCleaner {
    /**
     * Clean the state of the crash module implementations.
     */
    Object clear(Continuation<? super Unit> continuation);
}
