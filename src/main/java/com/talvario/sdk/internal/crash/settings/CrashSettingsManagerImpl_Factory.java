/*
 * Dagger factory for CrashSettingsManagerImpl, which receives the crash library's own settings
 * manager together with the SDK's settings triggers. Each get fetches the library manager first,
 * then the triggers, and hands both to newInstance.
 */
package com.talvario.sdk.internal.crash.settings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrashSettingsManagerImpl_Factory implements Factory<CrashSettingsManagerImpl> {
    /**
     * Fully qualified because this package has its own CrashSettingsManager interface with the
     * same simple name; using the wrong one would not match the constructor.
     */
    private final Provider<com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager> managerProvider;
    private final Provider<CrashSettingsTriggers> triggersProvider;

    @Override // provider.Provider
    public CrashSettingsManagerImpl get() {
        return newInstance(this.managerProvider.get(), this.triggersProvider.get());
    }

    public CrashSettingsManagerImpl_Factory(Provider<com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager> lazyProvider, Provider<CrashSettingsTriggers> lazyProvider2) {
        this.managerProvider = lazyProvider;
        this.triggersProvider = lazyProvider2;
    }

    public static CrashSettingsManagerImpl_Factory create(Provider<com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager> lazyProvider, Provider<CrashSettingsTriggers> lazyProvider2) {
        return new CrashSettingsManagerImpl_Factory(lazyProvider, lazyProvider2);
    }

    public static CrashSettingsManagerImpl newInstance(com.talvario.mobilesdk.crash.api.settings.CrashSettingsManager crashSettingsManager, CrashSettingsTriggers crashSettingsTriggers) {
        return new CrashSettingsManagerImpl(crashSettingsManager, crashSettingsTriggers);
    }
}
