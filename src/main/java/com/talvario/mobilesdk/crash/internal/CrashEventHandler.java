package com.talvario.mobilesdk.crash.internal;

import G3.F_2;

import j4.q_2;

import kotlin.coroutines.Continuation;

public interface CrashEventHandler {
    /**
     * Suspends while the event is handled and completes with the unit value.
     */
    Object handleEvent(F_2 event, Continuation<? super q_2> continuation);
}
