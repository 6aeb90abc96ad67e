/*
 * Dagger factory that turns the CrashDatabase from the injected provider into a DAO via
 * CrashModule. The static provide method does the real work, so generated component code can call
 * it directly without a factory instance.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Preconditions;

/**
 * Despite the class name, this provides RoadsideForCrashDao through provideLocationDao. Resolution
 * is lazy on each get().
 */
public final class CrashAlertDaoProvider implements dagger.internal.Factory {
    private final javax.inject.Provider databaseProvider;

    @Override
    public RoadsideForCrashDao get() {
        // The provider's value is cast to CrashDatabase, so binding another type fails here with
        // ClassCastException.
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public CrashAlertDaoProvider(javax.inject.Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static CrashAlertDaoProvider create(javax.inject.Provider databaseProvider) {
        return new CrashAlertDaoProvider(databaseProvider);
    }

    public static RoadsideForCrashDao provide(CrashDatabase database) {
        RoadsideForCrashDao dao = CrashModule.INSTANCE.provideLocationDao(database);
        Preconditions.checkNotNull(dao);
        return dao;
    }
}
