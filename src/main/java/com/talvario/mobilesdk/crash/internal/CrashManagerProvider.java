/*
 * Dagger factory that builds a fresh CrashSettingsUpdaterImpl on every get() call. It resolves a
 * SessionRepository, a CrashDetectionService and a RetryConfig from the three providers.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashManagerProvider implements Factory {
    private final Provider first;
    private final Provider second;
    private final Provider third;

    public CrashManagerProvider(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        first = lazyProvider;
        second = lazyProvider2;
        third = lazyProvider3;
    }

    public static CrashManagerProvider create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        return new CrashManagerProvider(lazyProvider, lazyProvider2, lazyProvider3);
    }

    /**
     * Unlike the module-backed factories, this one calls the constructor directly, and a
     * constructor never returns null, so no null check is needed.
     */
    public static CrashSettingsUpdaterImpl provideCrashSettingsUpdater(SessionRepository sessionRepository, CrashDetectionService crashDetectionService, RetryConfig retryConfig) {
        return new CrashSettingsUpdaterImpl(sessionRepository, crashDetectionService, retryConfig);
    }

    @Override
    public final CrashSettingsUpdaterImpl get() {
        // The providers are cast in constructor order, so the first must yield a
        // SessionRepository, the second a CrashDetectionService and the third a RetryConfig.
        return provideCrashSettingsUpdater((SessionRepository) first.get(), (CrashDetectionService) second.get(), (RetryConfig) third.get());
    }
}
