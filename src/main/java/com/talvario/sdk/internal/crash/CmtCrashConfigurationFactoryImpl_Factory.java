package com.talvario.sdk.internal.crash;

import di.ComponentFactory;

import com.talvario.sdk.types.ServiceConfiguration;

import inject.LazyProvider;

/* Dependency component factory for CmtCrashConfigurationFactoryImpl implementation. */
public final class CmtCrashConfigurationFactoryImpl_Factory implements ComponentFactory {
    private final LazyProvider serviceConfigurationProvider;

    public CmtCrashConfigurationFactoryImpl_Factory(LazyProvider provider) {
        this.serviceConfigurationProvider = provider;
    }

    @Override
    public CmtCrashConfigurationFactoryImpl get() {
        return newInstance((ServiceConfiguration) this.serviceConfigurationProvider.get());
    }

    /**
     * Only stores the provider; resolution is deferred to get().
     */
    public static CmtCrashConfigurationFactoryImpl_Factory create(LazyProvider provider) {
        return new CmtCrashConfigurationFactoryImpl_Factory(provider);
    }

    public static CmtCrashConfigurationFactoryImpl newInstance(ServiceConfiguration serviceConfiguration) {
        return new CmtCrashConfigurationFactoryImpl(serviceConfiguration);
    }
}
