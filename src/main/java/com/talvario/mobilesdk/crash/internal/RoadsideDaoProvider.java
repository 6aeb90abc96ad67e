/*
 * Dagger factory that supplies RoadsideDao from CrashModule.INSTANCE.provideAccidentDao. Each get
 * resolves the database provider and asks the module again.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Preconditions;

public final class RoadsideDaoProvider implements dagger.internal.Factory {
    private final javax.inject.Provider databaseProvider;

    @Override
    public RoadsideDao get() {
        return provide((CrashDatabase) this.databaseProvider.get());
    }

    public RoadsideDaoProvider(javax.inject.Provider databaseProvider) {
        this.databaseProvider = databaseProvider;
    }

    public static RoadsideDaoProvider create(javax.inject.Provider databaseProvider) {
        return new RoadsideDaoProvider(databaseProvider);
    }

    public static RoadsideDao provide(CrashDatabase database) {
        RoadsideDao dao = CrashModule.INSTANCE.provideAccidentDao(database);
        // Dagger's checkNotNull throws NullPointerException if the module returns null, so a null
        // DAO never reaches injection.
        Preconditions.checkNotNull(dao);
        return dao;
    }
}
