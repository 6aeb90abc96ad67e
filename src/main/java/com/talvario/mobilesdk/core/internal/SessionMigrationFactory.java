/*
 * Supplies MigrationRunner to the dependency graph from four providers: the session-token store,
 * SharedPreferences, a string transform and the coroutine dispatchers. get() resolves them and
 * hands them to the static create overload, which passes them to the MigrationRunner constructor
 * in that same order.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import android.content.SharedPreferences;

import com.talvario.mobilesdk.core.internal.session.migration.MigrationRunner;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class SessionMigrationFactory implements Factory {

    private final Provider dispatchersProvider;

    private final Provider preferencesProvider;

    private final Provider sessionTokenStoreProvider;

    /**
     * Resolved on each get() and passed as MigrationRunner's third argument.
     */
    private final Provider stringTransformProvider;

    /**
     * The constructor takes store, preferences, transform, dispatchers, unlike the field order
     * above; passing providers in another order makes the casts in get() throw ClassCastException.
     */
    public SessionMigrationFactory(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4) {
        this.sessionTokenStoreProvider = lazyProvider;
        this.preferencesProvider = lazyProvider2;
        this.stringTransformProvider = lazyProvider3;
        this.dispatchersProvider = lazyProvider4;
    }

    @Override
    public final MigrationRunner get() {
        // All four providers are resolved on each call, giving a new MigrationRunner every time.
        return create((SessionTokenStore) sessionTokenStoreProvider.get(), (SharedPreferences) preferencesProvider.get(), (StringTransform) stringTransformProvider.get(), (DispatcherProvider) dispatchersProvider.get());
    }

    public static SessionMigrationFactory create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3, Provider lazyProvider4) {
        return new SessionMigrationFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4);
    }

    /**
     * Direct path that passes the resolved dependencies straight to MigrationRunner.
     */
    public static MigrationRunner create(SessionTokenStore sessionTokenStore, SharedPreferences sharedPreferences, StringTransform stringTransform, DispatcherProvider dispatcherProvider) {
        return new MigrationRunner(sessionTokenStore, sharedPreferences, stringTransform, dispatcherProvider);
    }
}
