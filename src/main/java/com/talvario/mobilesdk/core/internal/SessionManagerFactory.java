package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class SessionManagerFactory implements ComponentFactory {
    private final LazyProvider fetcherProvider;
    private final LazyProvider managerProvider;
    private final LazyProvider storeProvider;
    private final LazyProvider userProvider;

    public static SessionManagerFactory create(LazyProvider managerProvider, LazyProvider userProvider, LazyProvider storeProvider, LazyProvider fetcherProvider) {
        return new SessionManagerFactory(managerProvider, userProvider, storeProvider, fetcherProvider);
    }

    public SessionManagerFactory(LazyProvider managerProvider, LazyProvider userProvider, LazyProvider storeProvider, LazyProvider fetcherProvider) {
        this.managerProvider = managerProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static RegistrationManagerImpl provideRegistrationManager(AuthenticationManager authenticationManager, AuthService authService, SessionStore2 sessionStore2, SessionMigrationStep sessionMigrationStep) {
        return new RegistrationManagerImpl(authenticationManager, authService, sessionStore2, sessionMigrationStep);
    }

    @Override
    public RegistrationManagerImpl get() {
        // By position, managerProvider gives the authentication manager, userProvider the auth
        // service, storeProvider the session store and fetcherProvider the migration step; the
        // field names do not match these types.
        return provideRegistrationManager((AuthenticationManager) this.managerProvider.get(), (AuthService) this.userProvider.get(), (SessionStore2) this.storeProvider.get(), (SessionMigrationStep) this.fetcherProvider.get());
    }
}
