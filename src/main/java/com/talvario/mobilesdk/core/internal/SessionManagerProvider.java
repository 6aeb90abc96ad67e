package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.session.SessionActivatorImpl;

import inject.LazyProvider;
import factory.ComponentFactory;

/**
 * Builds a fresh SessionActivatorImpl on every get, with no caching here. The session store comes
 * first in the constructor, then the auth manager.
 */
public final class SessionManagerProvider implements ComponentFactory {
    private final LazyProvider authManagerProvider;
    private final LazyProvider sessionProvider;

    /**
     * The parameter order differs from the field declarations: session first, then auth manager.
     * Swapping them would fail the casts in get.
     */
    public SessionManagerProvider(LazyProvider sessionProvider, LazyProvider authManagerProvider) {
        this.sessionProvider = sessionProvider;
        this.authManagerProvider = authManagerProvider;
    }

    public static SessionManagerProvider create(LazyProvider sessionProvider, LazyProvider authManagerProvider) {
        return new SessionManagerProvider(sessionProvider, authManagerProvider);
    }

    @Override
    public final SessionActivatorImpl get() {
        return new SessionActivatorImpl((SessionStore2) this.sessionProvider.get(), (AuthenticationManager) this.authManagerProvider.get());
    }

    /**
     * Does the same job as get but takes already resolved dependencies.
     */
    public static SessionActivatorImpl provideSessionManager(SessionStore2 sessionStore, AuthenticationManager authenticationManager) {
        return new SessionActivatorImpl(sessionStore, authenticationManager);
    }
}
