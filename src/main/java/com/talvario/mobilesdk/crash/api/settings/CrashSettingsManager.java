package com.talvario.mobilesdk.crash.api.settings;

import j4.q_2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

public interface CrashSettingsManager {
    Object enableDevice(boolean enabled, Continuation<? super q_2> continuation);

    /**
     * Emits the current crash detection status; the element type is not declared here.
     */
    Flow getCrashDetectionStatus();

    Object refresh(Continuation<? super q_2> continuation);
}
