package com.talvario.sdk.internal.crash.settings;

import factory.ComponentFactory;

import com.talvario.sdk.types.ServiceConfiguration;

import provider.LazyProvider;

/**
 * Factory that builds the crash detection status from the settings triggers and the service
 * configuration.
 */
public final class CrashDetectionStatusImpl_Factory implements ComponentFactory<CrashDetectionStatusImpl> {
    private final LazyProvider<ServiceConfiguration> configurationProvider;
    private final LazyProvider<CrashSettingsTriggers> triggersProvider;

    @Override // provider.LazyProvider
    public CrashDetectionStatusImpl get() {
        // The arguments are fetched in the order triggers, then configuration, which is the
        // reverse of the field order; this matches the constructor's parameter order.
        return newInstance(this.triggersProvider.get(), this.configurationProvider.get());
    }

    /**
     * The first provider supplies triggers and the second supplies configuration; swapping them at
     * a call site would not compile, because the generic types differ.
     */
    public CrashDetectionStatusImpl_Factory(LazyProvider<CrashSettingsTriggers> lazyProvider, LazyProvider<ServiceConfiguration> lazyProvider2) {
        this.triggersProvider = lazyProvider;
        this.configurationProvider = lazyProvider2;
    }

    public static CrashDetectionStatusImpl_Factory create(LazyProvider<CrashSettingsTriggers> lazyProvider, LazyProvider<ServiceConfiguration> lazyProvider2) {
        return new CrashDetectionStatusImpl_Factory(lazyProvider, lazyProvider2);
    }

    public static CrashDetectionStatusImpl newInstance(CrashSettingsTriggers crashSettingsTriggers, ServiceConfiguration serviceConfiguration) {
        return new CrashDetectionStatusImpl(crashSettingsTriggers, serviceConfiguration);
    }
}
