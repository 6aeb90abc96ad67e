/*
 * Dagger factory for the crash library's CrashSettingsManager, read from CmtCrash through
 * CrashModule's Companion; this is the library type, not the SDK's package-local interface of the
 * same name.
 */
package com.talvario.sdk.internal.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager;

public final class CrashModule_Companion_ProvideCrashSettingsManagerFactory implements Factory<CrashSettingsManager> {
    @Override // provider.LazyProvider
    public CrashSettingsManager get() {
        return provideCrashSettingsManager();
    }

    public static CrashModule_Companion_ProvideCrashSettingsManagerFactory create() {
        return SingletonHolder.getInstance();
    }

    /**
     * Feeds CrashSettingsManagerImpl_Factory's first constructor argument when the component wires
     * them together.
     */
    public static CrashSettingsManager provideCrashSettingsManager() {
        CrashSettingsManager manager = CrashModule.instance.provideCrashSettingsManager();
        // A null from CmtCrash throws NullPointerException here instead of being injected.
        Preconditions.checkNotNullFromProvides(manager);
        return manager;
    }

    /**
     * Lazily created single factory instance, guarded by JVM class initialization.
     */
    public abstract static class SingletonHolder {
        private static final CrashModule_Companion_ProvideCrashSettingsManagerFactory instance = new CrashModule_Companion_ProvideCrashSettingsManagerFactory();

        public static CrashModule_Companion_ProvideCrashSettingsManagerFactory getInstance() {
            return instance;
        }
    }
}
