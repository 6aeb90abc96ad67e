package com.talvario.mobilesdk.crash.internal;

import app.sensor.CloseableUtils;

import android.content.Context;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Supplies the encrypted crash database for the given context.
 */
public final class CrashDatabaseProvider implements ComponentFactory {
    private final LazyProvider contextProvider;

    public static CrashDatabaseProvider create(LazyProvider context) {
        return new CrashDatabaseProvider(context);
    }

    public CrashDatabaseProvider(LazyProvider context) {
        this.contextProvider = context;
    }

    @Override
    public final CrashDatabase get() {
        return provideCrashDatabase((Context) this.contextProvider.get());
    }

    public static CrashDatabase provideCrashDatabase(Context context) {
        // Each call goes back to CrashModule to build the database, and each result is registered
        // with CloseableUtils.
        CrashDatabase crashDatabase = CrashModule.INSTANCE.provideCrashDatabase(context);
        CloseableUtils.register(crashDatabase);
        return crashDatabase;
    }
}
