package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import inject.ComponentFactory;

import providers.LazyProvider;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;
import com.talvario.mobilesdk.core.internal.database.InstallIdDao;

/**
 * Supplies the InstallIdDao through DatabaseModule.provideSessionDao.
 */
public final class DeviceDaoFactory implements ComponentFactory {

    private final LazyProvider databaseProvider;

    public DeviceDaoFactory(LazyProvider lazyProvider) {
        this.databaseProvider = lazyProvider;
    }

    @Override
    public final InstallIdDao get() {
        return create((CoreDatabase) databaseProvider.get());
    }

    public static DeviceDaoFactory create(LazyProvider lazyProvider) {
        return new DeviceDaoFactory(lazyProvider);
    }

    public static InstallIdDao create(CoreDatabase coreDatabase) {
        InstallIdDao installIdDao = DatabaseModule.INSTANCE.provideSessionDao(coreDatabase);
        // Throws if the module returned null.
        CloseableUtils.checkNotNullFromProvides(installIdDao);
        return installIdDao;
    }
}
