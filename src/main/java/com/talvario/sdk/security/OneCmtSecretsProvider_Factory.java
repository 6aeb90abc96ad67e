/*
 * Dagger factory for OneCmtSecretsProvider. create or the constructor stores three providers. Each
 * get call pulls one value from each provider, casts them to AuthenticationManager, CoroutineScope
 * and Dispatchers, and passes them to newInstance, which constructs a new OneCmtSecretsProvider.
 */
package com.talvario.sdk.security;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.util.Dispatchers;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class OneCmtSecretsProvider_Factory implements Factory {
    private final Provider authManagerProvider;
    private final Provider coroutineScopeProvider;
    private final Provider dispatchersProvider;

    /**
     * The providers are raw types, so a provider yielding the wrong type fails here with
     * ClassCastException rather than at compile time. Nothing is cached in this factory, so two
     * get calls give two separate instances.
     */
    @Override
    public OneCmtSecretsProvider get() {
        return newInstance(
                (AuthenticationManager) this.authManagerProvider.get(),
                (CoroutineScope) this.coroutineScopeProvider.get(),
                (Dispatchers) this.dispatchersProvider.get()
        );
    }

    public static OneCmtSecretsProvider_Factory create(
            Provider authManagerProvider,
            Provider coroutineScopeProvider,
            Provider dispatchersProvider
    ) {
        return new OneCmtSecretsProvider_Factory(
                authManagerProvider,
                coroutineScopeProvider,
                dispatchersProvider
        );
    }

    public static OneCmtSecretsProvider newInstance(
            AuthenticationManager authManager,
            CoroutineScope coroutineScope,
            Dispatchers dispatchers
    ) {
        return new OneCmtSecretsProvider(authManager, coroutineScope, dispatchers);
    }

    public OneCmtSecretsProvider_Factory(
            Provider authManagerProvider,
            Provider coroutineScopeProvider,
            Provider dispatchersProvider
    ) {
        this.authManagerProvider = authManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
