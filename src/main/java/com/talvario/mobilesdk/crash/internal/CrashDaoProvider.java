/*
 * Dagger factory for the crash DAO: get pulls a CrashDatabase from the injected provider, and the
 * static provideCrashDao asks the CrashModule singleton for that database's DAO.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashDaoProvider implements Factory {
    private final Provider databaseProvider;

    public static CrashDaoProvider create(Provider database) {
        return new CrashDaoProvider(database);
    }

    public CrashDaoProvider(Provider database) {
        this.databaseProvider = database;
    }

    @Override
    public final CrashDao get() {
        return provideCrashDao((CrashDatabase) this.databaseProvider.get());
    }

    public static CrashDao provideCrashDao(CrashDatabase database) {
        // Nothing here caches, so every get goes back to the module; the check that follows throws
        // NullPointerException on a null DAO, so callers never get null.
        CrashDao crashDao = CrashModule.INSTANCE.provideCrashDao(database);
        // The DAO is registered with Preconditions on every call, so each call adds another
        // registration.
        Preconditions.checkNotNullFromProvides(crashDao);
        return crashDao;
    }
}
