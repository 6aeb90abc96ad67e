package com.talvario.mobilesdk.core.internal;

import E3.M_2;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import kotlinx.coroutines.A_2;

/**
 * Provider that wraps the AuthenticationManager in a logging decorator which also takes a PII
 * redacter and a coroutine scope.
 */
public final class AuthenticationManagerProvider implements U3.c_2 {
    private final i4.a_2 apiLoggerFactoryProvider;
    private final i4.a_2 managerProvider;
    private final i4.a_2 piiRedacterProvider;
    private final i4.a_2 scopeProvider;

    @Override
    public final AuthenticationManager get() {
        // All four dependencies are resolved on each call, so every get returns a newly decorated
        // manager.
        return provideAuthenticationManager((AuthenticationManager) managerProvider.get(), (ApiLoggerFactory) apiLoggerFactoryProvider.get(), (PiiRedacter) piiRedacterProvider.get(), (A_2) scopeProvider.get());
    }

    public static AuthenticationManagerProvider create(i4.a_2 managerProvider, i4.a_2 apiLoggerFactoryProvider, i4.a_2 piiRedacterProvider, i4.a_2 scopeProvider) {
        return new AuthenticationManagerProvider(managerProvider, apiLoggerFactoryProvider, piiRedacterProvider, scopeProvider);
    }

    public static AuthenticationManager provideAuthenticationManager(AuthenticationManager authenticationManager, ApiLoggerFactory apiLoggerFactory, PiiRedacter piiRedacter, A_2 scope) {
        AuthenticationManager decorateAuthenticationManager = ApiLoggingDecorators.INSTANCE.decorateAuthenticationManager(authenticationManager, apiLoggerFactory, piiRedacter, scope);
        // The decorated result is checked with M_2.m0 before it is handed out.
        M_2.m0(decorateAuthenticationManager);
        return decorateAuthenticationManager;
    }

    public AuthenticationManagerProvider(i4.a_2 managerProvider, i4.a_2 apiLoggerFactoryProvider, i4.a_2 piiRedacterProvider, i4.a_2 scopeProvider) {
        this.managerProvider = managerProvider;
        this.apiLoggerFactoryProvider = apiLoggerFactoryProvider;
        this.piiRedacterProvider = piiRedacterProvider;
        this.scopeProvider = scopeProvider;
    }
}
