package com.talvario.mobilesdk.crash.internal;

import G3.G_2;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

/**
 * Lazy provider-backed factory: nothing is resolved until get() is called, and each get() builds a
 * new ImpactReporterImpl.
 */
@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ImpactReporterImplFactory implements U3.c_2 {
    private final i4.a_2 eventFlowSourceProvider;

    private final i4.a_2 crashEventHandlerProvider;

    private final i4.a_2 crashManagerProvider;

    private final i4.a_2 crashRetryPolicyProvider;

    public ImpactReporterImplFactory(final i4.a_2 eventFlowSourceProvider, final i4.a_2 crashEventHandlerProvider, final i4.a_2 crashManagerProvider, final i4.a_2 crashRetryPolicyProvider) {
        this.eventFlowSourceProvider = eventFlowSourceProvider;
        this.crashEventHandlerProvider = crashEventHandlerProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.crashRetryPolicyProvider = crashRetryPolicyProvider;
    }

    @Override
    public ImpactReporterImpl get() {
        // Each call pulls all four dependencies from their providers, so scoping is decided by
        // those providers, not by this factory.
        return newInstance((G_2) (this.eventFlowSourceProvider).get(), (CrashEventHandler) (this.crashEventHandlerProvider).get(), (CrashManager) (this.crashManagerProvider).get(), (CrashRetryPolicy) (this.crashRetryPolicyProvider).get());
    }

    public static ImpactReporterImplFactory create(final i4.a_2 lazyProvider, final i4.a_2 lazyProvider2, final i4.a_2 lazyProvider3, final i4.a_2 lazyProvider4) {
        return new ImpactReporterImplFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4);
    }

    // Builds the reporter straight from ready instances, bypassing the providers.
    public static ImpactReporterImpl newInstance(final G_2 eventFlowSource, final CrashEventHandler crashEventHandler, final CrashManager crashManager, final CrashRetryPolicy retryPolicy) {
        return new ImpactReporterImpl(eventFlowSource, crashEventHandler, crashManager, retryPolicy);
    }
}
