package com.talvario.sdk.internal.config;

import di.ComponentFactory;

import com.talvario.sdk.types.Configuration;

import inject.LazyProvider;

/* Dependency component factory for ConfigurationFlowImpl implementation. */
public final class ConfigurationFlowImpl_Factory implements ComponentFactory {
    private final LazyProvider configurationProvider;

    public ConfigurationFlowImpl_Factory(LazyProvider provider) {
        this.configurationProvider = provider;
    }

    @Override
    public ConfigurationFlowImpl get() {
        return newInstance((Configuration) this.configurationProvider.get());
    }

    /**
     * Wraps the provider; the configuration is not read until get().
     */
    public static ConfigurationFlowImpl_Factory create(LazyProvider provider) {
        return new ConfigurationFlowImpl_Factory(provider);
    }

    public static ConfigurationFlowImpl newInstance(Configuration configuration) {
        return new ConfigurationFlowImpl(configuration);
    }
}
