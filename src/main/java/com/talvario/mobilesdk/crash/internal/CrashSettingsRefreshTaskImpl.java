/*
 * CrashSettingsRefreshTask that refreshes settings by delegating to CrashDetectionService.refresh.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlin.jvm.internal.Intrinsics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;

public final class CrashSettingsRefreshTaskImpl implements CrashSettingsRefreshTask {
    private final CrashDetectionService crashSettingsRepository;

    public CrashSettingsRefreshTaskImpl(CrashDetectionService crashSettingsRepository) {
        Intrinsics.checkNotNullParameter(crashSettingsRepository, "crashSettingsRepository");
        this.crashSettingsRepository = crashSettingsRepository;
    }

    @Override
    public Object refreshSettings(Continuation<? super Unit> continuation) {
        Object refresh = this.crashSettingsRepository.refresh(continuation);
        // COROUTINE_SUSPENDED is returned unchanged so the caller suspends; any immediate result
        // is replaced by Unit.
        return refresh == CoroutineSingletons.COROUTINE_SUSPENDED ? refresh : Unit.INSTANCE;
    }
}
