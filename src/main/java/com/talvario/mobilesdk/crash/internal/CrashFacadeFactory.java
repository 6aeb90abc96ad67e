package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Builds CrashRepositoryImpl from five lazily resolved dependencies. A new instance is created on
 * every get().
 */
public final class CrashFacadeFactory implements ComponentFactory {
    private final LazyProvider crashRepositoryProvider;

    private final LazyProvider crashDaoProvider;

    private final LazyProvider crashNotifierProvider;

    private final LazyProvider coreApiProvider;

    private final LazyProvider dataProvider;

    public CrashFacadeFactory(final LazyProvider crashRepositoryProvider,
            final LazyProvider crashDaoProvider, final LazyProvider crashNotifierProvider,
            final LazyProvider coreApiProvider, final LazyProvider dataProvider) {
        this.crashRepositoryProvider = crashRepositoryProvider;
        this.crashDaoProvider = crashDaoProvider;
        this.crashNotifierProvider = crashNotifierProvider;
        this.coreApiProvider = coreApiProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public CrashRepositoryImpl get() {
        // The providers are cast in constructor order. Swapping providers at the create call
        // causes a ClassCastException here, not at wiring time.
        return newInstance(((CrashAssistApi)crashRepositoryProvider.get()), ((CrashDao)crashDaoProvider.get()), ((CrashNotifier)crashNotifierProvider.get()), ((SessionRepository)coreApiProvider.get()), ((DispatcherProvider)dataProvider.get()));
    }

    public static CrashFacadeFactory create(final LazyProvider crashRepositoryProvider,
            final LazyProvider crashDaoProvider, final LazyProvider crashNotifierProvider,
            final LazyProvider coreApiProvider, final LazyProvider dataProvider) {
        return new CrashFacadeFactory(crashRepositoryProvider, crashDaoProvider, crashNotifierProvider, coreApiProvider, dataProvider);
    }

    public static CrashRepositoryImpl newInstance(final CrashAssistApi crashRepository,
            final CrashDao crashDao, final CrashNotifier crashNotifier,
            final SessionRepository coreApi, final DispatcherProvider data) {
        return new CrashRepositoryImpl(crashRepository, crashDao, crashNotifier, coreApi, data);
    }
}
