package com.talvario.mobilesdk.crash.internal;

import i4.a_2;

import U3.c_2;

public final class CrashSettingsFactory implements c_2 {
    private final a_2 crashSettingsRepositoryProvider;

    public CrashSettingsFactory(a_2 lazyProvider) {
        this.crashSettingsRepositoryProvider = lazyProvider;
    }

    public static CrashSettingsFactory create(a_2 lazyProvider) {
        return new CrashSettingsFactory(lazyProvider);
    }

    @Override
    public CrashSettingsManagerImpl2 get() {
        return newInstance((CrashDetectionService) this.crashSettingsRepositoryProvider.get());
    }

    public static CrashSettingsManagerImpl2 newInstance(CrashDetectionService crashDetectionService) {
        return new CrashSettingsManagerImpl2(crashDetectionService);
    }
}
