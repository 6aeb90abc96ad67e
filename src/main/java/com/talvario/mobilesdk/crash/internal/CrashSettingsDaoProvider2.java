package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Preconditions;

/**
 * Provides RoadsideServiceRequestDao through provideRequestDao. The database is fetched lazily per
 * get().
 */
public final class CrashSettingsDaoProvider2 implements dagger.internal.Factory {
    private final javax.inject.Provider databaseProvider;

    @Override
    public RoadsideServiceRequestDao get() {
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public CrashSettingsDaoProvider2(javax.inject.Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CrashSettingsDaoProvider2 create(javax.inject.Provider databaseProvider) {
        return new CrashSettingsDaoProvider2(databaseProvider);
    }

    public static RoadsideServiceRequestDao provide(CrashDatabase database) {
        RoadsideServiceRequestDao dao = CrashModule.INSTANCE.provideRequestDao(database);
        Preconditions.checkNotNull(dao);
        return dao;
    }
}
