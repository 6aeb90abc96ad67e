/*
 * Dependency-injection factory for ConfigurationFlowImpl. get resolves the Configuration provider
 * and builds a new instance, with its own separate flow, on every call.
 */
package com.talvario.sdk.internal.config;

import dagger.internal.Factory;

import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

/* Dependency component factory for ConfigurationFlowImpl implementation. */
public final class ConfigurationFlowImpl_Factory implements Factory {
    private final Provider configurationProvider;

    public ConfigurationFlowImpl_Factory(Provider provider) {
        this.configurationProvider = provider;
    }

    @Override
    public ConfigurationFlowImpl get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // Configuration.
        return newInstance((Configuration) this.configurationProvider.get());
    }

    public static ConfigurationFlowImpl_Factory create(Provider provider) {
        return new ConfigurationFlowImpl_Factory(provider);
    }

    public static ConfigurationFlowImpl newInstance(Configuration configuration) {
        return new ConfigurationFlowImpl(configuration);
    }
}
