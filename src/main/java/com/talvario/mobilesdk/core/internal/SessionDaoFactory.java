/*
 * Supplies SessionTokenStore to the dependency graph by taking CoreDatabase from its one provider
 * and calling DatabaseModule.provideEventDao, which returns the database's session-token DAO.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

public final class SessionDaoFactory implements Factory {

    private final Provider databaseProvider;

    public SessionDaoFactory(Provider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final SessionTokenStore get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static SessionDaoFactory create(Provider lazyProvider) {
        return new SessionDaoFactory(lazyProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException on a null result, so a null store is
     * never injected.
     */
    public static SessionTokenStore create(CoreDatabase coreDatabase) {
        SessionTokenStore sessionTokenStore = DatabaseModule.INSTANCE.provideEventDao(coreDatabase);
        Preconditions.checkNotNullFromProvides(sessionTokenStore);
        return sessionTokenStore;
    }
}
