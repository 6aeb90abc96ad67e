package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.NetworkErrorMapper;
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.TimeSource;

import di.ComponentFactory;
import inject.LazyProvider;

/**
 * Builds a CrashProcessor from the API service, the session, the time source, the error mapper and
 * the retry policy.
 */
public final class CrashProcessorProvider implements ComponentFactory {
    private final LazyProvider idProvider;
    private final LazyProvider sinkProvider;
    private final LazyProvider handlerProvider;
    private final LazyProvider apiProvider;
    private final LazyProvider triageProvider;

    /**
     * The positional order (API, session, time source, error mapper, retry policy) must match both
     * the constructor and the casts in get(). The field names do not follow it.
     */
    public static CrashProcessorProvider create(LazyProvider crashRetrofitService, LazyProvider sessionRepository, LazyProvider timeSource, LazyProvider networkErrorMapper, LazyProvider crashRetryPolicy) {
        return new CrashProcessorProvider(crashRetrofitService, sessionRepository, timeSource, networkErrorMapper, crashRetryPolicy);
    }

    public CrashProcessorProvider(LazyProvider apiProvider, LazyProvider idProvider, LazyProvider handlerProvider, LazyProvider sinkProvider, LazyProvider triageProvider) {
        this.apiProvider = apiProvider;
        this.idProvider = idProvider;
        this.handlerProvider = handlerProvider;
        this.sinkProvider = sinkProvider;
        this.triageProvider = triageProvider;
    }

    @Override
    public final CrashProcessor get() {
        // Every call creates a new CrashProcessor with freshly resolved dependencies.
        return createCrashProcessor((CrashRetrofitService) this.apiProvider.get(), (SessionRepository) this.idProvider.get(), (TimeSource) this.handlerProvider.get(), (NetworkErrorMapper) this.sinkProvider.get(), (CrashRetryPolicy) this.triageProvider.get());
    }

    public static CrashProcessor createCrashProcessor(CrashRetrofitService apiService, SessionRepository idProvider, TimeSource handler, NetworkErrorMapper sink, CrashRetryPolicy triage) {
        return new CrashProcessor(apiService, idProvider, handler, sink, triage);
    }
}
