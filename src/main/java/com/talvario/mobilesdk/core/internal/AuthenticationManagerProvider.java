/*
 * Dagger factory that hands out the AuthenticationManager wrapped by ApiLoggingDecorators, given a
 * logger factory, a PiiRedacter and a CoroutineScope. get() pulls all four values from their
 * providers on each call and passes them to provideAuthenticationManager.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import kotlinx.coroutines.CoroutineScope;

public final class AuthenticationManagerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider apiLoggerFactoryProvider;
    private final javax.inject.Provider managerProvider;
    private final javax.inject.Provider piiRedacterProvider;
    private final javax.inject.Provider scopeProvider;

    @Override
    public final AuthenticationManager get() {
        // The raw providers are cast on each call, so each must yield the type named in its cast;
        // a miswired binding fails here with a ClassCastException.
        return provideAuthenticationManager((AuthenticationManager) managerProvider.get(), (ApiLoggerFactory) apiLoggerFactoryProvider.get(), (PiiRedacter) piiRedacterProvider.get(), (CoroutineScope) scopeProvider.get());
    }

    /**
     * Argument order is manager, logger factory, redacter, scope, and the constructor stores them
     * in that same order; callers passing providers by position must keep it, since raw types let
     * a swap compile.
     */
    public static AuthenticationManagerProvider create(javax.inject.Provider managerProvider, javax.inject.Provider apiLoggerFactoryProvider, javax.inject.Provider piiRedacterProvider, javax.inject.Provider scopeProvider) {
        return new AuthenticationManagerProvider(managerProvider, apiLoggerFactoryProvider, piiRedacterProvider, scopeProvider);
    }

    public static AuthenticationManager provideAuthenticationManager(AuthenticationManager authenticationManager, ApiLoggerFactory apiLoggerFactory, PiiRedacter piiRedacter, CoroutineScope scope) {
        AuthenticationManager decorateAuthenticationManager = ApiLoggingDecorators.INSTANCE.decorateAuthenticationManager(authenticationManager, apiLoggerFactory, piiRedacter, scope);
        // The decorated result is checked with Preconditions.m0 before it is handed out.
        Preconditions.checkNotNullFromProvides(decorateAuthenticationManager);
        return decorateAuthenticationManager;
    }

    public AuthenticationManagerProvider(javax.inject.Provider managerProvider, javax.inject.Provider apiLoggerFactoryProvider, javax.inject.Provider piiRedacterProvider, javax.inject.Provider scopeProvider) {
        this.managerProvider = managerProvider;
        this.apiLoggerFactoryProvider = apiLoggerFactoryProvider;
        this.piiRedacterProvider = piiRedacterProvider;
        this.scopeProvider = scopeProvider;
    }
}
