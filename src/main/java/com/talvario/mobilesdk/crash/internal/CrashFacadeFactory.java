/*
 * Dagger factory that builds a CrashRepositoryImpl from five providers, one per constructor
 * argument. get pulls a new value from every provider on each call and passes them to newInstance,
 * which keeps the constructor's argument order. create only stores the providers.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashFacadeFactory implements Factory {
    /**
     * Supplies the CrashAssistApi that newInstance passes first to the repository.
     */
    private final Provider crashRepositoryProvider;

    private final Provider crashDaoProvider;

    private final Provider crashNotifierProvider;

    private final Provider coreApiProvider;

    private final Provider dataProvider;

    public CrashFacadeFactory(final Provider crashRepositoryProvider,
            final Provider crashDaoProvider, final Provider crashNotifierProvider,
            final Provider coreApiProvider, final Provider dataProvider) {
        this.crashRepositoryProvider = crashRepositoryProvider;
        this.crashDaoProvider = crashDaoProvider;
        this.crashNotifierProvider = crashNotifierProvider;
        this.coreApiProvider = coreApiProvider;
        this.dataProvider = dataProvider;
    }

    @Override
    public CrashRepositoryImpl get() {
        // The raw providers are cast here, so a provider of the wrong type surfaces as
        // ClassCastException only when get runs. crashNotifierProvider supplies the
        // RoadsideForCrashDao, coreApiProvider the SessionRepository and dataProvider the
        // DispatcherProvider.
        return newInstance(((CrashAssistApi)crashRepositoryProvider.get()), ((CrashDao)crashDaoProvider.get()), ((RoadsideForCrashDao)crashNotifierProvider.get()), ((SessionRepository)coreApiProvider.get()), ((DispatcherProvider)dataProvider.get()));
    }

    public static CrashFacadeFactory create(final Provider crashRepositoryProvider,
            final Provider crashDaoProvider, final Provider crashNotifierProvider,
            final Provider coreApiProvider, final Provider dataProvider) {
        return new CrashFacadeFactory(crashRepositoryProvider, crashDaoProvider, crashNotifierProvider, coreApiProvider, dataProvider);
    }

    public static CrashRepositoryImpl newInstance(final CrashAssistApi crashRepository,
            final CrashDao crashDao, final RoadsideForCrashDao crashNotifier,
            final SessionRepository coreApi, final DispatcherProvider data) {
        return new CrashRepositoryImpl(crashRepository, crashDao, crashNotifier, coreApi, data);
    }
}
