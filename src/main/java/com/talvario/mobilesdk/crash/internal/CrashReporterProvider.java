package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

/**
 * Despite the class name, this builds the polling configuration updater. dependencyProvider
 * supplies the SessionRepository.
 */
public final class CrashReporterProvider implements di.ComponentFactory {
    private final inject.LazyProvider dependencyProvider;
    private final inject.LazyProvider retryConfigProvider;
    private final inject.LazyProvider statusSourceProvider;

    @Override
    public CrashPollingConfigurationUpdaterImpl get() {
        return provide((CrashStatusProvider) this.statusSourceProvider.get(), (SessionRepository) this.dependencyProvider.get(), (RetryConfig) this.retryConfigProvider.get());
    }

    public CrashReporterProvider(inject.LazyProvider statusSourceProvider, inject.LazyProvider dependencyProvider, inject.LazyProvider retryConfigProvider) {
        this.statusSourceProvider = statusSourceProvider;
        this.dependencyProvider = dependencyProvider;
        this.retryConfigProvider = retryConfigProvider;
    }

    public static CrashReporterProvider create(inject.LazyProvider statusSourceProvider, inject.LazyProvider dependencyProvider, inject.LazyProvider retryConfigProvider) {
        return new CrashReporterProvider(statusSourceProvider, dependencyProvider, retryConfigProvider);
    }

    public static CrashPollingConfigurationUpdaterImpl provide(CrashStatusProvider statusProvider, SessionRepository sessionRepository, RetryConfig retryConfig) {
        return new CrashPollingConfigurationUpdaterImpl(statusProvider, sessionRepository, retryConfig);
    }
}
