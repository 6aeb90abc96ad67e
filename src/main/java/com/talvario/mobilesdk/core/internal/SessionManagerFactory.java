/*
 * Builds a RegistrationManagerImpl for Dagger from four collaborators: the AuthenticationManager,
 * the AuthService (the type ApiServiceFactory produces), a SessionManager and a
 * SessionMigrationStep. Every get() draws each provider once and constructs a new instance, so
 * whether callers share collaborators depends on how the providers themselves are scoped.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionManagerFactory implements Factory {
    /**
     * Declared first but passed last: create and the constructor take providers in the order
     * authentication manager, auth service, session manager, migration step.
     */
    private final Provider migrationStepProvider;
    private final Provider authenticationManagerProvider;
    private final Provider sessionManagerProvider;
    private final Provider authServiceProvider;

    public static SessionManagerFactory create(Provider authenticationManagerProvider, Provider authServiceProvider, Provider sessionManagerProvider, Provider migrationStepProvider) {
        return new SessionManagerFactory(authenticationManagerProvider, authServiceProvider, sessionManagerProvider, migrationStepProvider);
    }

    public SessionManagerFactory(Provider authenticationManagerProvider, Provider authServiceProvider, Provider sessionManagerProvider, Provider migrationStepProvider) {
        this.authenticationManagerProvider = authenticationManagerProvider;
        this.authServiceProvider = authServiceProvider;
        this.sessionManagerProvider = sessionManagerProvider;
        this.migrationStepProvider = migrationStepProvider;
    }

    public static RegistrationManagerImpl provideRegistrationManager(AuthenticationManager authenticationManager, AuthService authService, SessionManager sessionManager, SessionMigrationStep sessionMigrationStep) {
        return new RegistrationManagerImpl(authenticationManager, authService, sessionManager, sessionMigrationStep);
    }

    @Override
    public RegistrationManagerImpl get() {
        return provideRegistrationManager((AuthenticationManager) this.authenticationManagerProvider.get(), (AuthService) this.authServiceProvider.get(), (SessionManager) this.sessionManagerProvider.get(), (SessionMigrationStep) this.migrationStepProvider.get());
    }
}
