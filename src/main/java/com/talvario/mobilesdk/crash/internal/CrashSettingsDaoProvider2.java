package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import app.sensor.CloseableUtils;

/**
 * Provides RoadsideServiceRequestDao through provideRequestDao. The database is fetched lazily per
 * get().
 */
public final class CrashSettingsDaoProvider2 implements di.ComponentFactory {
    private final inject.LazyProvider databaseProvider;

    @Override
    public RoadsideServiceRequestDao get() {
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public CrashSettingsDaoProvider2(inject.LazyProvider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CrashSettingsDaoProvider2 create(inject.LazyProvider databaseProvider) {
        return new CrashSettingsDaoProvider2(databaseProvider);
    }

    public static RoadsideServiceRequestDao provide(CrashDatabase database) {
        RoadsideServiceRequestDao dao = CrashModule.INSTANCE.provideRequestDao(database);
        CloseableUtils.checkNotNull(dao);
        return dao;
    }
}
