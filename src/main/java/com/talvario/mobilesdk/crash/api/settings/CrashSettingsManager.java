/*
 * Declares the crash detection settings contract: a suspending device toggle, a Flow of detection
 * status and a suspending refresh, all in Kotlin continuation style.
 */
package com.talvario.mobilesdk.crash.api.settings;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CrashSettingsManager {
    Object enableDevice(boolean enabled, Continuation<? super Unit> continuation);

    Flow<com.talvario.mobilesdk.crash.api.settings.model.CrashDetectionStatus> getCrashDetectionStatus();

    Object refresh(Continuation<? super Unit> continuation);
}
