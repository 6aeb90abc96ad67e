package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.session.migration.SessionMigration;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import factory.ComponentFactory;

import provider.LazyProvider;

public final class SessionMigrationFactory2 implements ComponentFactory {
    private final LazyProvider dataProvider;
    private final LazyProvider sessionProvider;
    private final LazyProvider storeProvider;
    private final LazyProvider utilProvider;

    public static SessionMigrationFactory2 create(LazyProvider sessionProvider, LazyProvider storeProvider, LazyProvider dataProvider, LazyProvider utilProvider) {
        return new SessionMigrationFactory2(sessionProvider, storeProvider, dataProvider, utilProvider);
    }

    public SessionMigrationFactory2(LazyProvider sessionProvider, LazyProvider storeProvider, LazyProvider dataProvider, LazyProvider utilProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
        this.utilProvider = utilProvider;
    }

    public static SessionMigration provideSessionMigration(FlagSource flagSource, SessionRefresher sessionRefresher, SessionTokenStore sessionTokenStore, DispatcherProvider dispatcherProvider) {
        return new SessionMigration(flagSource, sessionRefresher, sessionTokenStore, dispatcherProvider);
    }

    @Override
    public SessionMigration get() {
        // Providers map by position: sessionProvider gives the flag source, storeProvider the
        // refresher, dataProvider the token store and utilProvider the dispatchers; the names do
        // not match these types.
        return provideSessionMigration((FlagSource) this.sessionProvider.get(), (SessionRefresher) this.storeProvider.get(), (SessionTokenStore) this.dataProvider.get(), (DispatcherProvider) this.utilProvider.get());
    }
}
