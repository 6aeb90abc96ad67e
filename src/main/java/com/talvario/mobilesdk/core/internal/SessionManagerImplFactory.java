/*
 * Dagger factory that builds a new SessionManagerImpl on each get from a dispatcher source, a
 * SessionTokenRepository and a SessionRefreshApi.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.session.SessionManagerImpl;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class SessionManagerImplFactory implements Factory {
    private final Provider clockProvider;
    private final Provider storeProvider;
    private final Provider utilProvider;

    /**
     * Order is util, store, clock, matching create and the builder's parameters.
     */
    public SessionManagerImplFactory(Provider utilProvider, Provider storeProvider, Provider clockProvider) {
        this.utilProvider = utilProvider;
        this.storeProvider = storeProvider;
        this.clockProvider = clockProvider;
    }

    public static SessionManagerImplFactory create(Provider utilProvider, Provider storeProvider, Provider clockProvider) {
        return new SessionManagerImplFactory(utilProvider, storeProvider, clockProvider);
    }

    @Override
    public final SessionManagerImpl get() {
        // clockProvider must yield a SessionRefreshApi and storeProvider a SessionTokenRepository,
        // or the cast throws ClassCastException.
        return provideSessionManager((DispatcherProvider) this.utilProvider.get(), (SessionTokenRepository) this.storeProvider.get(), (SessionRefreshApi) this.clockProvider.get());
    }

    /**
     * Static path that skips the providers, and each call builds a separate manager.
     */
    public static SessionManagerImpl provideSessionManager(DispatcherProvider dispatcherProvider, SessionTokenRepository sessionTokenRepository, SessionRefreshApi sessionRefreshApi) {
        return new SessionManagerImpl(dispatcherProvider, sessionTokenRepository, sessionRefreshApi);
    }
}
