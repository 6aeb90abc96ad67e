/*
 * Dagger factory whose get() builds a new CrashFirstCrashTriageManager from a crash repository, a
 * crash event reporter and a crash manager, reading all three providers on each call.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CrashDetectorFactory implements Factory {
    private final Provider crashRepositoryProvider;
    private final Provider managerProvider;
    private final Provider settingsProvider;

    public CrashDetectorFactory(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        this.crashRepositoryProvider = lazyProvider;
        this.settingsProvider = lazyProvider2;
        this.managerProvider = lazyProvider3;
    }

    public static CrashDetectorFactory create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        return new CrashDetectorFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    @Override
    public CrashFirstCrashTriageManager get() {
        // The second provider is read as a CrashEventReporter and the third as the CrashManager. A
        // provider of another type makes the cast throw ClassCastException.
        return newInstance((CrashRepository) this.crashRepositoryProvider.get(), (CrashEventReporter) this.settingsProvider.get(), (CrashManager) this.managerProvider.get());
    }

    public static CrashFirstCrashTriageManager newInstance(CrashRepository crashRepository, CrashEventReporter crashEventReporter, CrashManager crashManager) {
        return new CrashFirstCrashTriageManager(crashRepository, crashEventReporter, crashManager);
    }
}
