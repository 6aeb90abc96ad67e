/*
 * Declares two suspending triage calls. Each takes a crash id and a flag, and completes with Unit
 * through the Continuation.
 */
package com.talvario.mobilesdk.crash.api.crashtriage;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashTriageManager {
    public Object confirmCrash(String crashId, boolean confirmed, Continuation<? super Unit> continuation);

    public Object requestHelp(String crashId, boolean helpNeeded, Continuation<? super Unit> continuation);
}
