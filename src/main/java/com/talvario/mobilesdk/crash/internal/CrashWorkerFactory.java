/*
 * Dagger factory that builds a CurrentCrashPollingRepositoryImpl from a CrashSettingsDao and a
 * ClockProvider, taking fresh values from both providers on every get.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.ClockProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashWorkerFactory implements Factory {
    private final Provider workerProvider;

    private final Provider helperProvider;

    public CrashWorkerFactory(final Provider workerProvider,
            final Provider helperProvider) {
        this.workerProvider = workerProvider;
        this.helperProvider = helperProvider;
    }

    @Override
    public CurrentCrashPollingRepositoryImpl get() {
        // workerProvider must supply a CrashSettingsDao and helperProvider a ClockProvider; a
        // mismatch fails with ClassCastException at these casts.
        return newInstance(((CrashSettingsDao)workerProvider.get()), ((ClockProvider)helperProvider.get()));
    }

    public static CrashWorkerFactory create(final Provider workerProvider,
            final Provider helperProvider) {
        return new CrashWorkerFactory(workerProvider, helperProvider);
    }

    public static CurrentCrashPollingRepositoryImpl newInstance(final CrashSettingsDao worker,
            final ClockProvider helper) {
        return new CurrentCrashPollingRepositoryImpl(worker, helper);
    }
}
