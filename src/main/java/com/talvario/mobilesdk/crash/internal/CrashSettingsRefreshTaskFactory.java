/*
 * Dagger factory that builds a new CrashSettingsRefreshTaskImpl around the CrashDetectionService
 * from its only provider each time get() runs. The static newInstance skips the provider.
 */
package com.talvario.mobilesdk.crash.internal;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashSettingsRefreshTaskFactory implements Factory {
    private final Provider crashSettingsRepositoryProvider;

    public CrashSettingsRefreshTaskFactory(Provider lazyProvider) {
        this.crashSettingsRepositoryProvider = lazyProvider;
    }

    public static CrashSettingsRefreshTaskFactory create(Provider lazyProvider) {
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
