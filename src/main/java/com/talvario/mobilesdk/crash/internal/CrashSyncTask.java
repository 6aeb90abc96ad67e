/*
 * Contract for a suspending sync step that completes with Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashSyncTask {
    Object sync(Continuation<? super Unit> continuation);
}
