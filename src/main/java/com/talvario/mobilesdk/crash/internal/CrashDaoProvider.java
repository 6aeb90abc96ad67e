package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Supplies the crash DAO from the shared crash database.
 */
public final class CrashDaoProvider implements ComponentFactory {
    private final LazyProvider databaseProvider;

    public static CrashDaoProvider create(LazyProvider database) {
        return new CrashDaoProvider(database);
    }

    public CrashDaoProvider(LazyProvider database) {
        this.databaseProvider = database;
    }

    @Override
    public final CrashDao get() {
        return provideCrashDao((CrashDatabase) this.databaseProvider.get());
    }

    public static CrashDao provideCrashDao(CrashDatabase database) {
        CrashDao crashDao = CrashModule.INSTANCE.provideCrashDao(database);
        // The DAO is registered with CloseableUtils on every call, so each call adds another
        // registration.
        CloseableUtils.register(crashDao);
        return crashDao;
    }
}
