/*
 * Dagger factory that assembles an Android12ForegroundServiceLauncher from seven dependencies: an
 * Android context, a foreground-service unblocker, a service starter, internal config extensions,
 * a service intent factory, coroutine dispatchers and a time provider. get resolves each provider
 * on every call, casts the raw results and passes them to newInstance, so each call yields a fresh
 * launcher. The constructor and create take the providers in the same order that newInstance takes
 * the resolved values.
 */
package com.talvario.sdk.internal.service;

import dagger.internal.Factory;

import android.content.Context;

import com.talvario.sdk.InternalConfigExtensions;
import com.talvario.sdk.internal.util.TimeProvider;
import com.talvario.sdk.util.Dispatchers;

import javax.inject.Provider;

public final class Android12ForegroundServiceLauncher_Factory implements Factory {

    private final Provider contextProvider;

    private final Provider dispatchersProvider;

    private final Provider extensionsProvider;

    private final Provider intentFactoryProvider;

    private final Provider starterProvider;

    private final Provider timeProviderProvider;

    private final Provider unblockerProvider;

    /**
     * This parameter order differs from the field declaration order. Every provider is untyped, so
     * swapping two arguments still compiles and only fails as a ClassCastException inside get.
     */
    public Android12ForegroundServiceLauncher_Factory(final Provider contextProvider, final Provider unblockerProvider, final Provider serviceStarterProvider, final Provider internalConfigExtensionsProvider, final Provider serviceIntentFactoryProvider, final Provider dispatchersProvider, final Provider timeProviderProvider) {
        super();
        this.contextProvider = contextProvider;
        this.unblockerProvider = unblockerProvider;
        this.starterProvider = serviceStarterProvider;
        this.extensionsProvider = internalConfigExtensionsProvider;
        this.intentFactoryProvider = serviceIntentFactoryProvider;
        this.dispatchersProvider = dispatchersProvider;
        this.timeProviderProvider = timeProviderProvider;
    }

    public static final Android12ForegroundServiceLauncher_Factory create(final Provider contextProvider, final Provider unblockerProvider, final Provider serviceStarterProvider, final Provider internalConfigExtensionsProvider, final Provider serviceIntentFactoryProvider, final Provider dispatchersProvider, final Provider timeProviderProvider) {
        return new Android12ForegroundServiceLauncher_Factory(contextProvider, unblockerProvider, serviceStarterProvider, internalConfigExtensionsProvider, serviceIntentFactoryProvider, dispatchersProvider, timeProviderProvider);
    }

    public static final Android12ForegroundServiceLauncher newInstance(final Context context, final ForegroundServiceUnblocker unblocker, final ServiceStarter starter, final InternalConfigExtensions extensions, final ServiceIntentFactory intentFactory, final Dispatchers dispatchers, final TimeProvider timeProvider) {
        return new Android12ForegroundServiceLauncher(context, unblocker, starter, extensions, intentFactory, dispatchers, timeProvider);
    }

    @Override
    public Android12ForegroundServiceLauncher get() {
        // Each provider is queried afresh on every get, so any sharing of these dependencies is
        // decided by the providers' own bindings, not by this factory.
        final Object context = this.contextProvider.get();
        final Object unblocker = this.unblockerProvider.get();
        final Object starter = this.starterProvider.get();
        final Object extensions = this.extensionsProvider.get();
        final Object intentFactory = this.intentFactoryProvider.get();
        final Object dispatchers = this.dispatchersProvider.get();
        final Object timeProvider = this.timeProviderProvider.get();
        // The casts follow newInstance's parameter order; a provider bound to the wrong type
        // throws ClassCastException here, before any launcher is built.
        return Android12ForegroundServiceLauncher_Factory.newInstance(((Context)context), ((ForegroundServiceUnblocker)unblocker), ((ServiceStarter)starter), ((InternalConfigExtensions)extensions), ((ServiceIntentFactory)intentFactory), ((Dispatchers)dispatchers), ((TimeProvider)timeProvider));
    }
}
