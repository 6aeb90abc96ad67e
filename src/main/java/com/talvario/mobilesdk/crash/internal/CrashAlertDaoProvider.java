package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import app.sensor.CloseableUtils;

/**
 * Despite the class name, this provides RoadsideServiceDao through provideLocationDao. Resolution
 * is lazy on each get().
 */
public final class CrashAlertDaoProvider implements di.ComponentFactory {
    private final inject.LazyProvider databaseProvider;

    @Override
    public RoadsideServiceDao get() {
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public CrashAlertDaoProvider(inject.LazyProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CrashAlertDaoProvider create(inject.LazyProvider databaseProvider) {
        return new CrashAlertDaoProvider(databaseProvider);
    }

    /**
     * checkNotNull makes a null from the module fail at injection time.
     */
    public static RoadsideServiceDao provide(CrashDatabase database) {
        RoadsideServiceDao dao = CrashModule.INSTANCE.provideLocationDao(database);
        CloseableUtils.checkNotNull(dao);
        return dao;
    }
}
