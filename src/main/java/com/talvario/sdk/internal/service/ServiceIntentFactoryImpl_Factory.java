/*
 * Dagger factory that produces a new ServiceIntentFactoryImpl on every get from the
 * ServiceConfiguration its provider returns; newInstance builds one from a configuration already
 * in hand.
 */
package com.talvario.sdk.internal.service;

import dagger.internal.Factory;

import com.talvario.sdk.types.ServiceConfiguration;

import javax.inject.Provider;

public final class ServiceIntentFactoryImpl_Factory implements Factory {

    private final Provider configurationProvider;

    public ServiceIntentFactoryImpl_Factory(final Provider configurationProvider) {
        super();
        this.configurationProvider = configurationProvider;
    }

    public static final ServiceIntentFactoryImpl_Factory create(final Provider configurationProvider) {
        return new ServiceIntentFactoryImpl_Factory(configurationProvider);
    }

    public static final ServiceIntentFactoryImpl newInstance(final ServiceConfiguration serviceConfiguration) {
        return new ServiceIntentFactoryImpl(serviceConfiguration);
    }

    @Override
    public ServiceIntentFactoryImpl get() {
        // The provider is untyped, so its result is cast to ServiceConfiguration; a differently
        // bound provider throws ClassCastException.
        final Object configuration = this.configurationProvider.get();
        return ServiceIntentFactoryImpl_Factory.newInstance(((ServiceConfiguration)configuration));
    }
}
