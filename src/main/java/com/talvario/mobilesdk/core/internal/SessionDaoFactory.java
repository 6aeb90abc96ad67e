package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

/**
 * Supplies the SessionTokenStore through DatabaseModule.provideEventDao.
 */
public final class SessionDaoFactory implements ComponentFactory {

    private final LazyProvider databaseProvider;

    public SessionDaoFactory(LazyProvider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final SessionTokenStore get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static SessionDaoFactory create(LazyProvider lazyProvider) {
        return new SessionDaoFactory(lazyProvider);
    }

    public static SessionTokenStore create(CoreDatabase coreDatabase) {
        SessionTokenStore sessionTokenStore = DatabaseModule.INSTANCE.provideEventDao(coreDatabase);
        // Rejects a null store before returning it.
        CloseableUtils.checkNotNullFromProvides(sessionTokenStore);
        return sessionTokenStore;
    }
}
