/*
 * Supplies the encrypted CoreDatabase to the dependency graph by passing the Context from its one
 * provider to DatabaseModule.buildDatabase; nothing here caches the result.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.Context;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

public final class DatabaseFactory implements Factory {

    private final Provider contextProvider;

    public DatabaseFactory(Provider lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    @Override
    public final CoreDatabase get() {
        return create((Context) contextProvider.get());
    }

    public static DatabaseFactory create(Provider lazyProvider) {
        return new DatabaseFactory(lazyProvider);
    }

    /**
     * checkNotNullFromProvides throws NullPointerException if the module returns null, so callers
     * never receive a null database.
     */
    public static CoreDatabase create(Context context) {
        CoreDatabase database = DatabaseModule.INSTANCE.buildDatabase(context);
        Preconditions.checkNotNullFromProvides(database);
        return database;
    }
}
