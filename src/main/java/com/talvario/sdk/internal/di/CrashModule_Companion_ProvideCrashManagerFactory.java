/*
 * Dagger factory for the crash library's CrashManager, fetched through CrashModule's Companion
 * from CmtCrash; it has no inputs, so one shared factory instance serves all requests.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

public final class CrashModule_Companion_ProvideCrashManagerFactory implements Factory<CrashManager> {
    @Override // provider.LazyProvider
    public CrashManager get() {
        return provideCrashManager();
    }

    public static CrashModule_Companion_ProvideCrashManagerFactory create() {
        return SingletonHolder.getInstance();
    }

    public static CrashManager provideCrashManager() {
        CrashManager manager = CrashModule.instance.provideCrashManager();
        // Throws if CmtCrash returns null, so consumers never receive a null manager.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    /**
     * Creates the single factory lazily on first create, thread-safe through JVM class
     * initialization.
     */
    public abstract static class SingletonHolder {
        private static final CrashModule_Companion_ProvideCrashManagerFactory instance = new CrashModule_Companion_ProvideCrashManagerFactory();

        public static CrashModule_Companion_ProvideCrashManagerFactory getInstance() {
            return instance;
        }
    }
}
