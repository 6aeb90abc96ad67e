package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

import i4.a_2;

import U3.c_2;

public final class CrashDetectorFactory implements c_2 {
    private final a_2 crashRepositoryProvider;
    private final a_2 managerProvider;
    private final a_2 settingsProvider;

    /**
     * Argument order matters. The second provider supplies the CrashEventReporter, and the third
     * supplies the CrashManager.
     */
    public CrashDetectorFactory(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3) {
        this.crashRepositoryProvider = lazyProvider;
        this.settingsProvider = lazyProvider2;
        this.managerProvider = lazyProvider3;
    }

    public static CrashDetectorFactory create(a_2 lazyProvider, a_2 lazyProvider2, a_2 lazyProvider3) {
        return new CrashDetectorFactory(lazyProvider, lazyProvider2, lazyProvider3);
    }

    @Override
    public CrashFirstCrashTriageManager get() {
        return newInstance((CrashRepository) this.crashRepositoryProvider.get(), (CrashEventReporter) this.settingsProvider.get(), (CrashManager) this.managerProvider.get());
    }

    public static CrashFirstCrashTriageManager newInstance(CrashRepository crashRepository, CrashEventReporter crashEventReporter, CrashManager crashManager) {
        return new CrashFirstCrashTriageManager(crashRepository, crashEventReporter, crashManager);
    }
}
