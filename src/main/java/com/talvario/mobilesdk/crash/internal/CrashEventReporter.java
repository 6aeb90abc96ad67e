/*
 * Two suspend operations, submit and resubmit, each taking an InternalCrash plus a boolean flag
 * and completing with Unit.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface CrashEventReporter {
    Object resubmitReport(InternalCrash internalCrash, boolean flag, Continuation<? super Unit> continuation);

    Object submitReport(InternalCrash internalCrash, boolean flag, Continuation<? super Unit> continuation);
}
