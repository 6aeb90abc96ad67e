package com.talvario.mobilesdk.crash.internal;

import j4.q_2;

import kotlin.coroutines.Continuation;

public interface CrashSyncTask {
    /**
     * Suspends until the sync finishes and completes with the unit value.
     */
    Object sync(Continuation<? super q_2> continuation);
}
