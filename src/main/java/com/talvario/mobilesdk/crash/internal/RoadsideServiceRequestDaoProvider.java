/*
 * Dagger factory that supplies RoadsideServiceRequestDao from
 * CrashModule.INSTANCE.provideRequestDao. Each get resolves the database provider again and asks
 * the module again, and nothing is cached here.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Preconditions;

public final class RoadsideServiceRequestDaoProvider implements dagger.internal.Factory {
    private final javax.inject.Provider databaseProvider;

    @Override
    public RoadsideServiceRequestDao get() {
        // The provider's value is cast to CrashDatabase, so binding another type fails with
        // ClassCastException.
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public RoadsideServiceRequestDaoProvider(javax.inject.Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static RoadsideServiceRequestDaoProvider create(javax.inject.Provider databaseProvider) {
        return new RoadsideServiceRequestDaoProvider(databaseProvider);
    }

    public static RoadsideServiceRequestDao provide(CrashDatabase database) {
        RoadsideServiceRequestDao dao = CrashModule.INSTANCE.provideRequestDao(database);
        Preconditions.checkNotNull(dao);
        return dao;
    }
}
