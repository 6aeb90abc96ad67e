/*
 * Dagger factory that wraps the CrashDetectionService from its one provider in a new
 * CrashDetectionSettingsManagerImpl on every get() call. newInstance builds the same object
 * directly from a service instance.
 */
package com.talvario.mobilesdk.crash.internal;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashSettingsFactory implements Factory {
    private final Provider crashSettingsRepositoryProvider;

    public CrashSettingsFactory(Provider lazyProvider) {
        this.crashSettingsRepositoryProvider = lazyProvider;
    }

    public static CrashSettingsFactory create(Provider lazyProvider) {
        return new CrashSettingsFactory(lazyProvider);
    }

    @Override
    public CrashDetectionSettingsManagerImpl get() {
        return newInstance((CrashDetectionService) this.crashSettingsRepositoryProvider.get());
    }

    public static CrashDetectionSettingsManagerImpl newInstance(CrashDetectionService crashDetectionService) {
        return new CrashDetectionSettingsManagerImpl(crashDetectionService);
    }
}
