package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import inject.ComponentFactory;

import providers.LazyProvider;

import android.content.Context;

import com.talvario.mobilesdk.core.internal.database.CoreDatabase;

/**
 * Opens the database through DatabaseModule each time get() is called.
 */
public final class DatabaseFactory implements ComponentFactory {

    private final LazyProvider contextProvider;

    public DatabaseFactory(LazyProvider lazyProvider) {
        this.contextProvider = lazyProvider;
    }

    @Override
    public final CoreDatabase get() {
        return create((Context) contextProvider.get());
    }

    public static DatabaseFactory create(LazyProvider lazyProvider) {
        return new DatabaseFactory(lazyProvider);
    }

    public static CoreDatabase create(Context context) {
        CoreDatabase database = DatabaseModule.INSTANCE.buildDatabase(context);
        // Throws if the module returned null, so callers never receive a null database.
        CloseableUtils.checkNotNullFromProvides(database);
        return database;
    }
}
