/*
 * Dagger factory that builds an AuthenticationManagerImpl from five injected dependencies: a
 * dispatcher source, a coroutine scope, the AuthService HTTP interface, a SessionManager and a
 * SessionMigrationStep. get reads every provider on each call and passes the values to the static
 * builder, so each call yields a new manager.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.AuthenticationManagerImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import kotlinx.coroutines.CoroutineScope;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class AuthProvider implements Factory {
    private final Provider authServiceProvider;
    private final Provider coroutineProvider;
    private final Provider eventChannelProvider;
    private final Provider sessionStoreProvider;
    private final Provider utilProvider;

    /**
     * Argument order here and in create must match what callers pass, because swapped providers
     * only fail later, in get.
     */
    public AuthProvider(Provider utilProvider, Provider coroutineProvider, Provider authServiceProvider, Provider sessionStoreProvider, Provider eventChannelProvider) {
        this.utilProvider = utilProvider;
        this.coroutineProvider = coroutineProvider;
        this.authServiceProvider = authServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.eventChannelProvider = eventChannelProvider;
    }

    public static AuthProvider create(Provider utilProvider, Provider coroutineProvider, Provider authServiceProvider, Provider sessionStoreProvider, Provider eventChannelProvider) {
        return new AuthProvider(utilProvider, coroutineProvider, authServiceProvider, sessionStoreProvider, eventChannelProvider);
    }

    @Override
    public final AuthenticationManagerImpl get() {
        // eventChannelProvider must yield a SessionMigrationStep, sessionStoreProvider a
        // SessionManager and utilProvider a DispatcherProvider, or the cast throws.
        return provideAuthenticationManager((DispatcherProvider) this.utilProvider.get(), (CoroutineScope) this.coroutineProvider.get(), (AuthService) this.authServiceProvider.get(), (SessionManager) this.sessionStoreProvider.get(), (SessionMigrationStep) this.eventChannelProvider.get());
    }

    /**
     * Builds a fresh manager on every call, and nothing here caches it.
     */
    public static AuthenticationManagerImpl provideAuthenticationManager(DispatcherProvider dispatcherProvider, CoroutineScope scope, AuthService authService, SessionManager sessionStore, SessionMigrationStep sessionMigrationStep) {
        return new AuthenticationManagerImpl(dispatcherProvider, scope, authService, sessionStore, sessionMigrationStep);
    }
}
