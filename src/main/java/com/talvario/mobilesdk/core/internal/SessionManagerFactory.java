package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
    private final Provider fetcherProvider;
    private final Provider managerProvider;
    private final Provider storeProvider;
    private final Provider userProvider;

    public static SessionManagerFactory create(Provider managerProvider, Provider userProvider, Provider storeProvider, Provider fetcherProvider) {
        return new SessionManagerFactory(managerProvider, userProvider, storeProvider, fetcherProvider);
    }

    public SessionManagerFactory(Provider managerProvider, Provider userProvider, Provider storeProvider, Provider fetcherProvider) {
        this.managerProvider = managerProvider;
        this.userProvider = userProvider;
        this.storeProvider = storeProvider;
        this.fetcherProvider = fetcherProvider;
    }

    public static RegistrationManagerImpl provideRegistrationManager(AuthenticationManager authenticationManager, AuthService authService, SessionManager sessionStore2, SessionMigrationStep sessionMigrationStep) {
        return new RegistrationManagerImpl(authenticationManager, authService, sessionStore2, sessionMigrationStep);
    }

    @Override
    public RegistrationManagerImpl get() {
        // By position, managerProvider gives the authentication manager, userProvider the auth
        // service, storeProvider the session store and fetcherProvider the migration step; the
        // field names do not match these types.
        return provideRegistrationManager((AuthenticationManager) this.managerProvider.get(), (AuthService) this.userProvider.get(), (SessionManager) this.storeProvider.get(), (SessionMigrationStep) this.fetcherProvider.get());
    }
}
