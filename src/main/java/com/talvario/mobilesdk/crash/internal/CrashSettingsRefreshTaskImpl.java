package com.talvario.mobilesdk.crash.internal;

import E3.q9;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import j4.q_2;

public final class CrashSettingsRefreshTaskImpl implements CrashSettingsRefreshTask {
    private final CrashDetectionService crashSettingsRepository;

    public CrashSettingsRefreshTaskImpl(CrashDetectionService crashSettingsRepository) {
        // Rejects a null repository at construction instead of at the first refresh.
        q9.M(crashSettingsRepository, "crashSettingsRepository");
        this.crashSettingsRepository = crashSettingsRepository;
    }

    @Override
    public Object refreshSettings(Continuation<? super q_2> continuation) {
        Object refresh = this.crashSettingsRepository.refresh(continuation);
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : q_2.a;
    }
}
