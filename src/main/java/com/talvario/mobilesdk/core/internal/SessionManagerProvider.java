/*
 * Dagger factory that builds a SessionActivatorImpl from a SessionManager and an
 * AuthenticationManager, with a new instance per get.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.session.SessionActivatorImpl;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionManagerProvider implements Factory {
    private final Provider authManagerProvider;
    private final Provider sessionProvider;

    /**
     * The session provider comes first, then the auth manager provider, in both the constructor
     * and create.
     */
    public SessionManagerProvider(Provider sessionProvider, Provider authManagerProvider) {
        this.sessionProvider = sessionProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionManagerProvider create(Provider sessionProvider, Provider authManagerProvider) {
        return new SessionManagerProvider(sessionProvider, authManagerProvider);
    }

    @Override
    public final SessionActivatorImpl get() {
        // Builds the activator inline instead of through provideSessionManager, though both paths
        // pass the same two arguments in the same order.
        return new SessionActivatorImpl((SessionManager) this.sessionProvider.get(), (AuthenticationManager) this.authManagerProvider.get());
    }

    /**
     * Static builder for direct use without providers.
     */
    public static SessionActivatorImpl provideSessionManager(SessionManager sessionStore, AuthenticationManager authenticationManager) {
        return new SessionActivatorImpl(sessionStore, authenticationManager);
    }
}
