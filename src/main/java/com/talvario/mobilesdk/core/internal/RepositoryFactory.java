package com.talvario.mobilesdk.core.internal;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.core.internal.database.InstallIdDao;
import com.talvario.mobilesdk.core.internal.repository.AppInfoRepositoryImpl;

/**
 * Combines the install ID DAO and the session store into an AppInfoRepositoryImpl.
 */
public final class RepositoryFactory implements ComponentFactory {

    private final LazyProvider installIdDaoProvider;

    private final LazyProvider sessionStoreProvider;

    public RepositoryFactory(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        this.installIdDaoProvider = lazyProvider;
        this.sessionStoreProvider = lazyProvider2;
    }

    @Override
    public final AppInfoRepositoryImpl get() {
        // The first provider must yield an InstallIdDao and the second a SessionStore.
        return create((InstallIdDao) installIdDaoProvider.get(), (SessionStore) sessionStoreProvider.get());
    }

    public static RepositoryFactory create(LazyProvider lazyProvider, LazyProvider lazyProvider2) {
        return new RepositoryFactory(lazyProvider, lazyProvider2);
    }

    /**
     * Direct construction path that skips the providers.
     */
    public static AppInfoRepositoryImpl create(InstallIdDao installIdDao, SessionStore sessionStore) {
        return new AppInfoRepositoryImpl(installIdDao, sessionStore);
    }
}
