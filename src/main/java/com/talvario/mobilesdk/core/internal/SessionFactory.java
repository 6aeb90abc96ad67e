/*
 * Supplies SessionTokenRepositoryImpl to the dependency graph, building a new one on each get()
 * from a dispatcher provider and a SessionTokenStore.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class SessionFactory implements Factory {

    private final Provider dispatchersProvider;

    private final Provider sessionTokenStoreProvider;

    /**
     * The first provider must yield DispatcherProvider and the second SessionTokenStore; a swapped
     * pair fails with ClassCastException in get().
     */
    public SessionFactory(Provider lazyProvider, Provider lazyProvider2) {
        this.dispatchersProvider = lazyProvider;
        this.sessionTokenStoreProvider = lazyProvider2;
    }

    @Override
    public final SessionTokenRepositoryImpl get() {
        return create((DispatcherProvider) dispatchersProvider.get(), (SessionTokenStore) sessionTokenStoreProvider.get());
    }

    public static SessionFactory create(Provider lazyProvider, Provider lazyProvider2) {
        return new SessionFactory(lazyProvider, lazyProvider2);
    }

    /**
     * Direct path for already resolved dependencies, in the same order as the constructor.
     */
    public static SessionTokenRepositoryImpl create(DispatcherProvider dispatcherProvider, SessionTokenStore sessionTokenStore) {
        return new SessionTokenRepositoryImpl(dispatcherProvider, sessionTokenStore);
    }
}
