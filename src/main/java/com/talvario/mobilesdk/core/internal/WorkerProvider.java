/*
 * Dagger factory that supplies the EventSubmitter after wrapping it with
 * ApiLoggingDecorators.decorateSessionActivator, given an ApiLoggerFactory and a PiiRedacter.
 * get() pulls all three values from their providers on each call and passes them to provideWorker.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

public final class WorkerProvider implements dagger.internal.Factory {
    private final javax.inject.Provider apiLoggerFactoryProvider;
    private final javax.inject.Provider managerProvider;
    private final javax.inject.Provider piiRedacterProvider;

    @Override
    public final EventSubmitter get() {
        return provideWorker((EventSubmitter) managerProvider.get(), (ApiLoggerFactory) apiLoggerFactoryProvider.get(), (PiiRedacter) piiRedacterProvider.get());
    }

    /**
     * Providers go in as manager, logger factory, redacter; they are raw types, so a mismatch
     * compiles and only fails at the casts in get().
     */
    public static WorkerProvider create(javax.inject.Provider managerProvider, javax.inject.Provider apiLoggerFactoryProvider, javax.inject.Provider piiRedacterProvider) {
        return new WorkerProvider(managerProvider, apiLoggerFactoryProvider, piiRedacterProvider);
    }

    public static EventSubmitter provideWorker(EventSubmitter eventSubmitter, ApiLoggerFactory apiLoggerFactory, PiiRedacter piiRedacter) {
        EventSubmitter decorateSessionActivator = ApiLoggingDecorators.INSTANCE.decorateSessionActivator(eventSubmitter, apiLoggerFactory, piiRedacter);
        // Preconditions.m0 checks the decorated submitter before it is returned.
        Preconditions.checkNotNullFromProvides(decorateSessionActivator);
        return decorateSessionActivator;
    }

    public WorkerProvider(javax.inject.Provider managerProvider, javax.inject.Provider apiLoggerFactoryProvider, javax.inject.Provider piiRedacterProvider) {
        this.managerProvider = managerProvider;
        this.apiLoggerFactoryProvider = apiLoggerFactoryProvider;
        this.piiRedacterProvider = piiRedacterProvider;
    }
}
