/*
 * Declares the crash management contract: a Flow of crash lists, plus a suspending refresh that
 * Java sees as taking a Continuation.
 */
package com.talvario.mobilesdk.crash.api.crashmanagement;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CrashManager {
    public Flow<java.util.List<com.talvario.mobilesdk.crash.api.crashmanagement.model.Crash>> getCrashes();

    public Object refresh(Continuation<? super Unit> continuation);
}
