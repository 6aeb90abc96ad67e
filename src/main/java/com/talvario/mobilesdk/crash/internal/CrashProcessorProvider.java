/*
 * Dagger factory that builds a new CrashProcessor on each get from five providers: the
 * ImpactAlertApi service, session repository, time source, network error mapper and retry policy.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.TimeSource;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class CrashProcessorProvider implements Factory {
    private final Provider idProvider;
    private final Provider sinkProvider;
    private final Provider handlerProvider;
    private final Provider apiProvider;
    private final Provider triageProvider;

    public static CrashProcessorProvider create(Provider crashRetrofitService, Provider sessionRepository, Provider timeSource, Provider networkErrorMapper, Provider crashRetryPolicy) {
        return new CrashProcessorProvider(crashRetrofitService, sessionRepository, timeSource, networkErrorMapper, crashRetryPolicy);
    }

    /**
     * Fields are matched by position: create's crashRetrofitService, sessionRepository,
     * timeSource, networkErrorMapper and crashRetryPolicy become apiProvider, idProvider,
     * handlerProvider, sinkProvider and triageProvider.
     */
    public CrashProcessorProvider(Provider apiProvider, Provider idProvider, Provider handlerProvider, Provider sinkProvider, Provider triageProvider) {
        this.apiProvider = apiProvider;
        this.idProvider = idProvider;
        this.handlerProvider = handlerProvider;
        this.sinkProvider = sinkProvider;
        this.triageProvider = triageProvider;
    }

    @Override
    public final CrashProcessor get() {
        // The casts follow that positional mapping, so handlerProvider must yield a TimeSource,
        // sinkProvider a NetworkErrorMapper and triageProvider a CrashRetryPolicy, or the cast
        // throws ClassCastException.
        return createCrashProcessor((ImpactAlertApi) this.apiProvider.get(), (SessionRepository) this.idProvider.get(), (TimeSource) this.handlerProvider.get(), (NetworkErrorMapper) this.sinkProvider.get(), (CrashRetryPolicy) this.triageProvider.get());
    }

    public static CrashProcessor createCrashProcessor(ImpactAlertApi apiService, SessionRepository idProvider, TimeSource handler, NetworkErrorMapper sink, CrashRetryPolicy triage) {
        return new CrashProcessor(apiService, idProvider, handler, sink, triage);
    }
}
