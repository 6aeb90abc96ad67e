/*
 * Dependency-injection factory that resolves ServiceConfiguration from its provider and builds a
 * new CmtCrashConfigurationFactoryImpl on each get call.
 */
package com.talvario.sdk.internal.crash;

import dagger.internal.Factory;

import com.talvario.sdk.types.ServiceConfiguration;

import javax.inject.Provider;

/* Dependency component factory for CmtCrashConfigurationFactoryImpl implementation. */
public final class CmtCrashConfigurationFactoryImpl_Factory implements Factory {
    private final Provider serviceConfigurationProvider;

    public CmtCrashConfigurationFactoryImpl_Factory(Provider provider) {
        this.serviceConfigurationProvider = provider;
    }

    @Override
    public CmtCrashConfigurationFactoryImpl get() {
        // The raw provider result is cast here, so a provider of the wrong type fails with
        // ClassCastException at this point.
        return newInstance((ServiceConfiguration) this.serviceConfigurationProvider.get());
    }

    /**
     * Only stores the provider; nothing is resolved until get.
     */
    public static CmtCrashConfigurationFactoryImpl_Factory create(Provider provider) {
        return new CmtCrashConfigurationFactoryImpl_Factory(provider);
    }

    public static CmtCrashConfigurationFactoryImpl newInstance(ServiceConfiguration serviceConfiguration) {
        return new CmtCrashConfigurationFactoryImpl(serviceConfiguration);
    }
}
