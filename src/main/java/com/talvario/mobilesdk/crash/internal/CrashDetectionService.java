package com.talvario.mobilesdk.crash.internal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import runtime.Unit;

/**
 * Enables or disables device crash detection, exposes its status and refreshes it.
 */
public interface CrashDetectionService {
    Object enableDevice(boolean enable, Continuation<? super Unit> continuation);

    Flow getCrashDetectionStatus();

    Object refresh(Continuation<? super Unit> continuation);
}
