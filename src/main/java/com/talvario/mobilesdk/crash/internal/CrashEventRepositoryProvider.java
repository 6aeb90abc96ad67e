package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Builds CrashSettingsRepositoryImpl from the settings DAO, the API, the session and the
 * dispatchers.
 */
public final class CrashEventRepositoryProvider implements ComponentFactory {
    private final LazyProvider idProvider;
    private final LazyProvider daoProvider;
    private final LazyProvider apiProvider;
    private final LazyProvider dispatchersProvider;

    /**
     * The positional order is DAO, API, session, then dispatchers. It must match the constructor
     * and the casts in get().
     */
    public static CrashEventRepositoryProvider create(LazyProvider triageDao, LazyProvider apiService, LazyProvider sessionRepository, LazyProvider dispatcherProvider) {
        return new CrashEventRepositoryProvider(triageDao, apiService, sessionRepository, dispatcherProvider);
    }

    public CrashEventRepositoryProvider(LazyProvider dao, LazyProvider api, LazyProvider idProvider, LazyProvider dispatchers) {
        this.daoProvider = dao;
        this.apiProvider = api;
        this.idProvider = idProvider;
        this.dispatchersProvider = dispatchers;
    }

    @Override
    public final CrashSettingsRepositoryImpl get() {
        // Not cached, so every call builds a new repository over the resolved DAO and API.
        return createCrashEventRepository((CrashSettingsDao2) this.daoProvider.get(), (CrashSettingsApi) this.apiProvider.get(), (SessionRepository) this.idProvider.get(), (DispatcherProvider) this.dispatchersProvider.get());
    }

    public static CrashSettingsRepositoryImpl createCrashEventRepository(CrashSettingsDao2 dao, CrashSettingsApi api, SessionRepository idProvider, DispatcherProvider dispatchers) {
        return new CrashSettingsRepositoryImpl(dao, api, idProvider, dispatchers);
    }
}
