package com.talvario.mobilesdk.core.internal;

import inject.ComponentFactory;

import providers.LazyProvider;

import android.content.SharedPreferences;

import com.talvario.mobilesdk.core.internal.session.migration.SessionMigration;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

/**
 * The constructor order is token store, preferences, string transform, then dispatchers. It
 * differs from the field order, so the create() argument order must follow the constructor.
 */
public final class SessionMigrationFactory implements ComponentFactory {

    private final LazyProvider dispatchersProvider;

    private final LazyProvider preferencesProvider;

    private final LazyProvider sessionTokenStoreProvider;

    private final LazyProvider stringTransformProvider;

    public SessionMigrationFactory(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3, LazyProvider lazyProvider4) {
        this.sessionTokenStoreProvider = lazyProvider;
        this.preferencesProvider = lazyProvider2;
        this.stringTransformProvider = lazyProvider3;
        this.dispatchersProvider = lazyProvider4;
    }

    @Override
    public final SessionMigration get() {
        // All four providers are resolved on each call, giving a new SessionMigration every time.
        return create((SessionTokenStore) sessionTokenStoreProvider.get(), (SharedPreferences) preferencesProvider.get(), (StringTransform) stringTransformProvider.get(), (DispatcherProvider) dispatchersProvider.get());
    }

    public static SessionMigrationFactory create(LazyProvider lazyProvider, LazyProvider lazyProvider2, LazyProvider lazyProvider3, LazyProvider lazyProvider4) {
        return new SessionMigrationFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4);
    }

    /**
     * Direct path that passes the resolved dependencies straight to SessionMigration.
     */
    public static SessionMigration create(SessionTokenStore sessionTokenStore, SharedPreferences sharedPreferences, StringTransform stringTransform, DispatcherProvider dispatcherProvider) {
        return new SessionMigration(sessionTokenStore, sharedPreferences, stringTransform, dispatcherProvider);
    }
}
