/*
 * Dagger factory that builds a new CrashSettingsRepositoryImpl on every get from four providers:
 * settings DAO, settings API, session repository and dispatcher provider.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashEventRepositoryProvider implements Factory {
    private final Provider idProvider;
    private final Provider daoProvider;
    private final Provider apiProvider;
    private final Provider dispatchersProvider;

    public static CrashEventRepositoryProvider create(Provider triageDao, Provider apiService, Provider sessionRepository, Provider dispatcherProvider) {
        return new CrashEventRepositoryProvider(triageDao, apiService, sessionRepository, dispatcherProvider);
    }

    /**
     * create passes its arguments straight through in the same order, so its triageDao,
     * apiService, sessionRepository and dispatcherProvider land in dao, api, idProvider and
     * dispatchers.
     */
    public CrashEventRepositoryProvider(Provider dao, Provider api, Provider idProvider, Provider dispatchers) {
        this.daoProvider = dao;
        this.apiProvider = api;
        this.idProvider = idProvider;
        this.dispatchersProvider = dispatchers;
    }

    @Override
    public final CrashSettingsRepositoryImpl get() {
        // Each provider is resolved on every call and cast to the type the repository constructor
        // expects; a provider that yields another type fails here with ClassCastException.
        return createCrashEventRepository((CrashSettingsDao) this.daoProvider.get(), (CrashSettingsApi) this.apiProvider.get(), (SessionRepository) this.idProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
    }

    public static CrashSettingsRepositoryImpl createCrashEventRepository(CrashSettingsDao dao, CrashSettingsApi api, SessionRepository idProvider, DispatcherProvider dispatchers) {
        return new CrashSettingsRepositoryImpl(dao, api, idProvider, dispatchers);
    }
}
