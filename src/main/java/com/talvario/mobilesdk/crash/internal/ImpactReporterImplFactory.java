/*
 * Supplies ImpactReporterImpl objects from four providers: an event flow source, a crash event
 * handler, a crash manager and a retry policy. The fields are raw Providers, so get() casts each
 * provider's result to the expected type before passing it to newInstance.
 */
package com.talvario.mobilesdk.crash.internal;

import app.network.EventFlowSource;

import com.talvario.mobilesdk.crash.api.crashmanagement.CrashManager;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ImpactReporterImplFactory implements dagger.internal.Factory {
    private final javax.inject.Provider eventFlowSourceProvider;

    private final javax.inject.Provider crashEventHandlerProvider;

    private final javax.inject.Provider crashManagerProvider;

    private final javax.inject.Provider crashRetryPolicyProvider;

    public ImpactReporterImplFactory(final javax.inject.Provider eventFlowSourceProvider, final javax.inject.Provider crashEventHandlerProvider, final javax.inject.Provider crashManagerProvider, final javax.inject.Provider crashRetryPolicyProvider) {
        this.eventFlowSourceProvider = eventFlowSourceProvider;
        this.crashEventHandlerProvider = crashEventHandlerProvider;
        this.crashManagerProvider = crashManagerProvider;
        this.crashRetryPolicyProvider = crashRetryPolicyProvider;
    }

    @Override
    public ImpactReporterImpl get() {
        // Resolves all four providers on every call and builds a new reporter each time; a
        // provider that returns the wrong type fails here with a ClassCastException.
        return newInstance((EventFlowSource) (this.eventFlowSourceProvider).get(), (CrashEventHandler) (this.crashEventHandlerProvider).get(), (CrashManager) (this.crashManagerProvider).get(), (CrashRetryPolicy) (this.crashRetryPolicyProvider).get());
    }

    // Equivalent to calling the constructor; the providers are stored, not resolved, until get()
    // runs.
    public static ImpactReporterImplFactory create(final javax.inject.Provider lazyProvider, final javax.inject.Provider lazyProvider2, final javax.inject.Provider lazyProvider3, final javax.inject.Provider lazyProvider4) {
        return new ImpactReporterImplFactory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4);
    }

    // Builds a reporter directly from ready objects, skipping the providers.
    public static ImpactReporterImpl newInstance(final EventFlowSource eventFlowSource, final CrashEventHandler crashEventHandler, final CrashManager crashManager, final CrashRetryPolicy retryPolicy) {
        return new ImpactReporterImpl(eventFlowSource, crashEventHandler, crashManager, retryPolicy);
    }
}
