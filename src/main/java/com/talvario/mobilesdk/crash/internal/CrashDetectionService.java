/*
 * Declares suspend-style calls, taking a Kotlin Continuation, that switch crash detection on or
 * off for the device and refresh it, plus a flow of its status.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

public interface CrashDetectionService {
    Object enableDevice(boolean enable, Continuation<? super Unit> continuation);

    Flow<com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus> getCrashDetectionStatus();

    Object refresh(Continuation<? super Unit> continuation);
}
