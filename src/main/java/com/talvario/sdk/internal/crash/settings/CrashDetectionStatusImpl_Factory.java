/*
 * Dagger factory that builds CrashDetectionStatusImpl from the settings triggers and the service
 * configuration. Each get asks both providers again, triggers first, and passes the results to
 * newInstance, so whether instances are shared depends on what the providers return.
 */
package com.talvario.sdk.internal.crash.settings;

import dagger.internal.Factory;

import com.talvario.sdk.types.ServiceConfiguration;

import javax.inject.Provider;

public final class CrashDetectionStatusImpl_Factory implements Factory<CrashDetectionStatusImpl> {
    private final Provider<ServiceConfiguration> configurationProvider;
    private final Provider<CrashSettingsTriggers> triggersProvider;

    @Override // provider.Provider
    public CrashDetectionStatusImpl get() {
        return newInstance(this.triggersProvider.get(), this.configurationProvider.get());
    }

    /**
     * Parameters come as triggers then configuration, while the fields are declared in the
     * opposite order; keep call sites matched to this signature, not to the field layout.
     */
    public CrashDetectionStatusImpl_Factory(Provider<CrashSettingsTriggers> lazyProvider, Provider<ServiceConfiguration> lazyProvider2) {
        this.triggersProvider = lazyProvider;
        this.configurationProvider = lazyProvider2;
    }

    public static CrashDetectionStatusImpl_Factory create(Provider<CrashSettingsTriggers> lazyProvider, Provider<ServiceConfiguration> lazyProvider2) {
        return new CrashDetectionStatusImpl_Factory(lazyProvider, lazyProvider2);
    }

    /**
     * Builds the object straight from resolved dependencies; get delegates here after reading the
     * providers.
     */
    public static CrashDetectionStatusImpl newInstance(CrashSettingsTriggers crashSettingsTriggers, ServiceConfiguration serviceConfiguration) {
        return new CrashDetectionStatusImpl(crashSettingsTriggers, serviceConfiguration);
    }
}
