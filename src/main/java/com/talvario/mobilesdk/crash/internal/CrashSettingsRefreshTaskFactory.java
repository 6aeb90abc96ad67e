package com.talvario.mobilesdk.crash.internal;

import i4.a_2;

import U3.c_2;

public final class CrashSettingsRefreshTaskFactory implements c_2 {
    private final a_2 crashSettingsRepositoryProvider;

    public CrashSettingsRefreshTaskFactory(a_2 lazyProvider) {
        this.crashSettingsRepositoryProvider = lazyProvider;
    }

    public static CrashSettingsRefreshTaskFactory create(a_2 lazyProvider) {
        return new CrashSettingsRefreshTaskFactory(lazyProvider);
    }

    @Override
    public CrashSettingsRefreshTaskImpl get() {
        return newInstance((CrashDetectionService) this.crashSettingsRepositoryProvider.get());
    }

    public static CrashSettingsRefreshTaskImpl newInstance(CrashDetectionService crashDetectionService) {
        return new CrashSettingsRefreshTaskImpl(crashDetectionService);
    }
}
