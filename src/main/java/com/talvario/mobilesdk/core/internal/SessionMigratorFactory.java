/*
 * Builds a Migrator for Dagger from a FlagSource, a SessionRefresher, a SessionTokenStore and a
 * DispatcherProvider, constructing a new one on every get() call.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.session.migration.Migrator;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionMigratorFactory implements Factory {
    private final Provider dataProvider;
    private final Provider sessionProvider;
    private final Provider storeProvider;
    private final Provider utilProvider;

    /**
     * create and the constructor take sessionProvider, storeProvider, dataProvider and
     * utilProvider in that order, which differs from the field declarations.
     */
    public static SessionMigratorFactory create(Provider sessionProvider, Provider storeProvider, Provider dataProvider, Provider utilProvider) {
        return new SessionMigratorFactory(sessionProvider, storeProvider, dataProvider, utilProvider);
    }

    public SessionMigratorFactory(Provider sessionProvider, Provider storeProvider, Provider dataProvider, Provider utilProvider) {
        this.sessionProvider = sessionProvider;
        this.storeProvider = storeProvider;
        this.dataProvider = dataProvider;
        this.utilProvider = utilProvider;
    }

    public static Migrator provideSessionMigration(FlagSource flagSource, SessionRefresher sessionRefresher, SessionTokenStore sessionTokenStore, DispatcherProvider dispatcherProvider) {
        return new Migrator(flagSource, sessionRefresher, sessionTokenStore, dispatcherProvider);
    }

    @Override
    public Migrator get() {
        // The casts show what each provider carries: sessionProvider yields the FlagSource,
        // storeProvider the SessionRefresher, dataProvider the SessionTokenStore and utilProvider
        // the DispatcherProvider.
        return provideSessionMigration((FlagSource) this.sessionProvider.get(), (SessionRefresher) this.storeProvider.get(), (SessionTokenStore) this.dataProvider.get(), (DispatcherProvider) this.utilProvider.get());
    }
}
