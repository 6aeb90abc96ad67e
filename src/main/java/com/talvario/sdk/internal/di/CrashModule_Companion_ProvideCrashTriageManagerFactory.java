/*
 * Dagger factory for the crash library's CrashTriageManager, taken from CmtCrash through
 * CrashModule's Companion; with no inputs, one shared factory instance serves all requests.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.api.crashtriage.CrashTriageManager;

public final class CrashModule_Companion_ProvideCrashTriageManagerFactory implements Factory<CrashTriageManager> {
    @Override // provider.LazyProvider
    public CrashTriageManager get() {
        return provideCrashTriageManager();
    }

    public static CrashModule_Companion_ProvideCrashTriageManagerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CrashTriageManager provideCrashTriageManager() {
        CrashTriageManager manager = CrashModule.instance.provideCrashTriageManager();
        // Throws NullPointerException if CmtCrash hands back null, so consumers never see a null
        // triage manager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    /**
     * Single factory instance, created on first create and made thread-safe by class
     * initialization.
     */
    public abstract static class SingletonHolder {
        private static final CrashModule_Companion_ProvideCrashTriageManagerFactory instance = new CrashModule_Companion_ProvideCrashTriageManagerFactory();

        public static CrashModule_Companion_ProvideCrashTriageManagerFactory getInstance() {
            return instance;
        }
    }
}
