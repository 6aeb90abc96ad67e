package com.talvario.mobilesdk.core.internal;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

/**
 * Creates a SessionTokenRepositoryImpl from a dispatcher provider and a session token store.
 */
public final class SessionFactory implements ComponentFactory {

    private final LazyProvider dispatchersProvider;

    private final LazyProvider sessionTokenStoreProvider;

    public SessionFactory(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        this.dispatchersProvider = lazyProvider;
        this.sessionTokenStoreProvider = lazyProvider2;
    }

    @Override
    public final SessionTokenRepositoryImpl get() {
        // Both providers are resolved on every call, so each call builds a new repository.
        return create((DispatcherProvider) dispatchersProvider.get(), (SessionTokenStore) sessionTokenStoreProvider.get());
    }

    public static SessionFactory create(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        return new SessionFactory(lazyProvider, lazyProvider2);
    }

    /**
     * Direct path that takes the resolved dependencies.
     */
    public static SessionTokenRepositoryImpl create(DispatcherProvider dispatcherProvider, SessionTokenStore sessionTokenStore) {
        return new SessionTokenRepositoryImpl(dispatcherProvider, sessionTokenStore);
    }
}
