package com.talvario.mobilesdk.core.internal;

import E3.M_2;

/**
 * Provider that wraps an EventSubmitter using the session-activator logging decorator.
 */
public final class WorkerProvider implements U3.c_2 {
    private final i4.a_2 apiLoggerFactoryProvider;
    private final i4.a_2 managerProvider;
    private final i4.a_2 piiRedacterProvider;

    @Override
    public final EventSubmitter get() {
        // Managers, factory and redacter are resolved again on every get.
        return provideWorker((EventSubmitter) managerProvider.get(), (ApiLoggerFactory) apiLoggerFactoryProvider.get(), (PiiRedacter) piiRedacterProvider.get());
    }

    public static WorkerProvider create(i4.a_2 managerProvider, i4.a_2 apiLoggerFactoryProvider, i4.a_2 piiRedacterProvider) {
        return new WorkerProvider(managerProvider, apiLoggerFactoryProvider, piiRedacterProvider);
    }

    public static EventSubmitter provideWorker(EventSubmitter eventSubmitter, ApiLoggerFactory apiLoggerFactory, PiiRedacter piiRedacter) {
        EventSubmitter decorateSessionActivator = ApiLoggingDecorators.INSTANCE.decorateSessionActivator(eventSubmitter, apiLoggerFactory, piiRedacter);
        // M_2.m0 checks the decorated submitter before it is returned.
        M_2.m0(decorateSessionActivator);
        return decorateSessionActivator;
    }

    public WorkerProvider(i4.a_2 managerProvider, i4.a_2 apiLoggerFactoryProvider, i4.a_2 piiRedacterProvider) {
        this.managerProvider = managerProvider;
        this.apiLoggerFactoryProvider = apiLoggerFactoryProvider;
        this.piiRedacterProvider = piiRedacterProvider;
    }
}
