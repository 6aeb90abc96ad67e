package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.auth.AuthenticationManagerImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import kotlinx.coroutines.A_2;

import inject.LazyProvider;
import factory.ComponentFactory;

/**
 * Builds a new AuthenticationManagerImpl on each get. The event channel is passed in as its
 * SessionMigrationStep.
 */
public final class AuthProvider implements ComponentFactory {
    private final LazyProvider authServiceProvider;
    private final LazyProvider coroutineProvider;
    private final LazyProvider eventChannelProvider;
    private final LazyProvider sessionStoreProvider;
    private final LazyProvider utilProvider;

    /**
     * Constructor order is util, coroutine scope, auth service, session store, event channel.
     * create and the get casts follow this order, so reordering breaks them.
     */
    public AuthProvider(LazyProvider utilProvider, LazyProvider coroutineProvider, LazyProvider authServiceProvider, LazyProvider sessionStoreProvider, LazyProvider eventChannelProvider) {
        this.utilProvider = utilProvider;
        this.coroutineProvider = coroutineProvider;
        this.authServiceProvider = authServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.eventChannelProvider = eventChannelProvider;
    }

    public static AuthProvider create(LazyProvider utilProvider, LazyProvider coroutineProvider, LazyProvider authServiceProvider, LazyProvider sessionStoreProvider, LazyProvider eventChannelProvider) {
        return new AuthProvider(utilProvider, coroutineProvider, authServiceProvider, sessionStoreProvider, eventChannelProvider);
    }

    @Override
    public final AuthenticationManagerImpl get() {
        // Each cast must match what its lazy provider yields, or this throws a ClassCastException.
        return provideAuthenticationManager((DispatcherProvider) this.utilProvider.get(), (A_2) this.coroutineProvider.get(), (AuthService) this.authServiceProvider.get(), (SessionStore2) this.sessionStoreProvider.get(), (SessionMigrationStep) this.eventChannelProvider.get());
    }

    public static AuthenticationManagerImpl provideAuthenticationManager(DispatcherProvider dispatcherProvider, A_2 scope, AuthService authService, SessionStore2 sessionStore, SessionMigrationStep sessionMigrationStep) {
        return new AuthenticationManagerImpl(dispatcherProvider, scope, authService, sessionStore, sessionMigrationStep);
    }
}
