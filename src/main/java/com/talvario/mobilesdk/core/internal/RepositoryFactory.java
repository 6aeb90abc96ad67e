/*
 * Supplies AppInfoRepositoryImpl to the dependency graph, building a new one on each get() from an
 * InstallIdDao and a SessionStore resolved from two providers.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.database.InstallIdDao;
import com.talvario.mobilesdk.core.internal.repository.AppInfoRepositoryImpl;

public final class RepositoryFactory implements Factory {

    private final Provider installIdDaoProvider;

    private final Provider sessionStoreProvider;

    /**
     * The first provider must yield InstallIdDao and the second SessionStore, or the casts in
     * get() throw ClassCastException.
     */
    public RepositoryFactory(Provider lazyProvider, Provider lazyProvider2) {
        this.installIdDaoProvider = lazyProvider;
        this.sessionStoreProvider = lazyProvider2;
    }

    @Override
    public final AppInfoRepositoryImpl get() {
        return create((InstallIdDao) installIdDaoProvider.get(), (SessionStore) sessionStoreProvider.get());
    }

    public static RepositoryFactory create(Provider lazyProvider, Provider lazyProvider2) {
        return new RepositoryFactory(lazyProvider, lazyProvider2);
    }

    /**
     * Direct path for when both dependencies are already resolved, in constructor order.
     */
    public static AppInfoRepositoryImpl create(InstallIdDao installIdDao, SessionStore sessionStore) {
        return new AppInfoRepositoryImpl(installIdDao, sessionStore);
    }
}
