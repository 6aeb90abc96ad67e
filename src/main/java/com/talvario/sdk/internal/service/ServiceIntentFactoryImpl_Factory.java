package com.talvario.sdk.internal.service;

import di.ComponentFactory;

import com.talvario.sdk.types.ServiceConfiguration;

import provider.LazyProvider;

/**
 * Builds the service intent factory from the service configuration, resolved on each get().
 */
public final class ServiceIntentFactoryImpl_Factory implements ComponentFactory {

    private final LazyProvider configurationProvider;

    public ServiceIntentFactoryImpl_Factory(final LazyProvider configurationProvider) {
        super();
        this.configurationProvider = configurationProvider;
    }

    public static final ServiceIntentFactoryImpl_Factory create(final LazyProvider configurationProvider) {
        return new ServiceIntentFactoryImpl_Factory(configurationProvider);
    }

    /**
     * Static entry point for callers already holding a configuration.
     */
    public static final ServiceIntentFactoryImpl newInstance(final ServiceConfiguration serviceConfiguration) {
        return new ServiceIntentFactoryImpl(serviceConfiguration);
    }

    @Override
    public ServiceIntentFactoryImpl get() {
        final Object configuration = this.configurationProvider.get();
        // Throws ClassCastException if the provider is not bound to a ServiceConfiguration.
        return ServiceIntentFactoryImpl_Factory.newInstance(((ServiceConfiguration)configuration));
    }
}
