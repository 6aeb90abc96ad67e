/*
 * Supplies InstallIdDao to the dependency graph: get() takes CoreDatabase from its one provider
 * and asks DatabaseModule.provideSessionDao for the DAO.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.database.InstallIdDao;

public final class DeviceDaoFactory implements Factory {

    private final Provider databaseProvider;

    public DeviceDaoFactory(Provider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final InstallIdDao get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static DeviceDaoFactory create(Provider lazyProvider) {
        return new DeviceDaoFactory(lazyProvider);
    }

    /**
     * The module's result goes through checkNotNullFromProvides, which throws NullPointerException
     * on null, so the graph never injects a null DAO.
     */
    public static InstallIdDao create(CoreDatabase coreDatabase) {
        InstallIdDao installIdDao = DatabaseModule.INSTANCE.provideSessionDao(coreDatabase);
        Preconditions.checkNotNullFromProvides(installIdDao);
        return installIdDao;
    }
}
