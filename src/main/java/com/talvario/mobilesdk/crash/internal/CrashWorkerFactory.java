package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.ClockProvider;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Builds CurrentCrashPollingRepositoryImpl from a CrashSettingsDao and a ClockProvider, resolving
 * both lazily on each get().
 */
public final class CrashWorkerFactory implements ComponentFactory {
    private final LazyProvider workerProvider;

    private final LazyProvider helperProvider;

    public CrashWorkerFactory(final LazyProvider workerProvider,
            final LazyProvider helperProvider) {
        this.workerProvider = workerProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public CurrentCrashPollingRepositoryImpl get() {
        // Each call creates a new instance; the casts fail if the providers supply other types.
        return newInstance(((CrashSettingsDao)workerProvider.get()), ((ClockProvider)helperProvider.get()));
    }

    public static CrashWorkerFactory create(final LazyProvider workerProvider,
            final LazyProvider helperProvider) {
        return new CrashWorkerFactory(workerProvider, helperProvider);
    }

    public static CurrentCrashPollingRepositoryImpl newInstance(final CrashSettingsDao worker,
            final ClockProvider helper) {
        return new CurrentCrashPollingRepositoryImpl(worker, helper);
    }
}
