/*
 * Builds a CrashPollingRunner for Dagger from three injected providers: a SessionRepository, a
 * CrashDatabase and a DispatcherProvider. get() resolves all three on each call and hands them to
 * the static provideCrashPollingRunner. That method delegates to
 * CrashModule.INSTANCE.provideCrashRepository and rejects a null result.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.internal.database.CrashDatabase;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CrashInteractorProvider implements Factory {
    /**
     * first, database and third are held in constructor order and must supply, in that order, a
     * SessionRepository, a CrashDatabase and a DispatcherProvider, because get() casts them to
     * those types.
     */
    private final Provider first;
    private final Provider database;
    private final Provider third;

    public CrashInteractorProvider(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        first = lazyProvider;
        database = lazyProvider2;
        third = lazyProvider3;
    }

    public static CrashInteractorProvider create(Provider lazyProvider, Provider lazyProvider2, Provider lazyProvider3) {
        return new CrashInteractorProvider(lazyProvider, lazyProvider2, lazyProvider3);
    }

    @Override
    public final CrashPollingRunner get() {
        // If a provider yields an object of another type, the cast throws ClassCastException
        // before the module is called.
        return provideCrashPollingRunner((SessionRepository) first.get(), (CrashDatabase) database.get(), (DispatcherProvider) third.get());
    }

    public static CrashPollingRunner provideCrashPollingRunner(SessionRepository sessionRepository, CrashDatabase crashDatabase, DispatcherProvider dispatcherProvider) {
        CrashPollingRunner provideCrashRepository = CrashModule.INSTANCE.provideCrashRepository(sessionRepository, crashDatabase, dispatcherProvider);
        Preconditions.checkNotNullFromProvides(provideCrashRepository);
        return provideCrashRepository;
    }
}
