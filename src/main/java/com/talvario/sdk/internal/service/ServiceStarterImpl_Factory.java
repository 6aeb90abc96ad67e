/*
 * Dagger factory that builds a new ServiceStarterImpl on each get from an Android context, a
 * Configuration and a ServiceIntentFactory, each resolved from its own provider. The constructor,
 * create and newInstance all take the arguments in that order: context, configuration, intent
 * factory. The fields are declared in a different order.
 */
package com.talvario.sdk.internal.service;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.types.Configuration;

import javax.inject.Provider;

public final class ServiceStarterImpl_Factory implements Factory {

    private final Provider configurationProvider;

    private final Provider contextProvider;

    private final Provider intentFactoryProvider;

    /**
     * The providers are untyped, so passing them in the wrong order still compiles and only fails
     * when get casts the results.
     */
    public ServiceStarterImpl_Factory(final Provider contextProvider, final Provider configurationProvider, final Provider intentFactoryProvider) {
        super();
        this.contextProvider = contextProvider;
        this.configurationProvider = configurationProvider;
        this.intentFactoryProvider = intentFactoryProvider;
    }

    public static final ServiceStarterImpl_Factory create(final Provider contextProvider, final Provider configurationProvider, final Provider intentFactoryProvider) {
        return new ServiceStarterImpl_Factory(contextProvider, configurationProvider, intentFactoryProvider);
    }

    public static final ServiceStarterImpl newInstance(final Context context, final Configuration configuration, final ServiceIntentFactory intentFactory) {
        return new ServiceStarterImpl(context, configuration, intentFactory);
    }

    @Override
    public ServiceStarterImpl get() {
        // Providers are queried on every call; this factory keeps no instance of its own.
        final Object context = this.contextProvider.get();
        final Object configuration = this.configurationProvider.get();
        final Object intentFactory = this.intentFactoryProvider.get();
        return ServiceStarterImpl_Factory.newInstance(((Context)context), ((Configuration)configuration), ((ServiceIntentFactory)intentFactory));
    }
}
