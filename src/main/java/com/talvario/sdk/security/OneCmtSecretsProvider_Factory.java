package com.talvario.sdk.security;

import factory.ComponentFactory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.sdk.util.Dispatchers;

import provider.LazyProvider;

import kotlinx.coroutines.A_2;

/**
 * Builds the secrets provider from three lazily resolved providers, each dependency looked up on
 * every get.
 */
public final class OneCmtSecretsProvider_Factory implements ComponentFactory {
    private final LazyProvider authManagerProvider;
    private final LazyProvider coroutineScopeProvider;
    private final LazyProvider dispatchersProvider;

    @Override
    public OneCmtSecretsProvider get() {
        // The casts assume each provider yields the type named here; a mismatch fails with
        // ClassCastException at get time.
        return newInstance(
                (AuthenticationManager) this.authManagerProvider.get(),
                (A_2) this.coroutineScopeProvider.get(),
                (Dispatchers) this.dispatchersProvider.get()
        );
    }

    public static OneCmtSecretsProvider_Factory create(
            LazyProvider authManagerProvider,
            LazyProvider coroutineScopeProvider,
            LazyProvider dispatchersProvider
    ) {
        return new OneCmtSecretsProvider_Factory(
                authManagerProvider,
                coroutineScopeProvider,
                dispatchersProvider
        );
    }

    /**
     * Constructs directly from resolved dependencies, bypassing the providers.
     */
    public static OneCmtSecretsProvider newInstance(
            AuthenticationManager authManager,
            A_2 coroutineScope,
            Dispatchers dispatchers
    ) {
        return new OneCmtSecretsProvider(authManager, coroutineScope, dispatchers);
    }

    public OneCmtSecretsProvider_Factory(
            LazyProvider authManagerProvider,
            LazyProvider coroutineScopeProvider,
            LazyProvider dispatchersProvider
    ) {
        this.authManagerProvider = authManagerProvider;
        this.coroutineScopeProvider = coroutineScopeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }
}
