/*
 * Dagger factory for the encrypted crash database: get takes a Context from its provider and
 * passes it to provideCrashDatabase, which leaves the build to the CrashModule singleton.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Preconditions;

import android.content.Context;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashDatabaseProvider implements Factory {
    private final Provider contextProvider;

    public static CrashDatabaseProvider create(Provider context) {
        return new CrashDatabaseProvider(context);
    }

    public CrashDatabaseProvider(Provider context) {
        this.contextProvider = context;
    }

    @Override
    public final CrashDatabase get() {
        return provideCrashDatabase((Context) this.contextProvider.get());
    }

    public static CrashDatabase provideCrashDatabase(Context context) {
        // Each call goes back to CrashModule to build the database, and each result is registered
        // with Preconditions.
        CrashDatabase crashDatabase = CrashModule.INSTANCE.provideCrashDatabase(context);
        // checkNotNullFromProvides throws NullPointerException if the module returned null;
        // nothing in this class caches, so each get call reaches the module again.
        Preconditions.checkNotNullFromProvides(crashDatabase);
        return crashDatabase;
    }
}
