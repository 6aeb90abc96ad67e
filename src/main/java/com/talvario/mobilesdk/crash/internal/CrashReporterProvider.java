/*
 * Dagger factory that builds a new CrashPollingConfigurationUpdaterImpl on each get from a status
 * source, the session repository and the retry settings. get resolves the three providers, casts
 * them and passes them to the static provide, which only calls the constructor.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;

public final class CrashReporterProvider implements dagger.internal.Factory {
    /**
     * dependencyProvider supplies the SessionRepository and statusSourceProvider the
     * CrashStatusProvider, as the casts in get show; a binding of another type fails there with
     * ClassCastException.
     */
    private final javax.inject.Provider dependencyProvider;
    private final javax.inject.Provider retryConfigProvider;
    private final javax.inject.Provider statusSourceProvider;

    @Override
    public CrashPollingConfigurationUpdaterImpl get() {
        return provide((CrashStatusProvider) this.statusSourceProvider.get(), (SessionRepository) this.dependencyProvider.get(), (RetryConfig) this.retryConfigProvider.get());
    }

    public CrashReporterProvider(javax.inject.Provider statusSourceProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider retryConfigProvider) {
        this.statusSourceProvider = statusSourceProvider;
        this.dependencyProvider = dependencyProvider;
        this.retryConfigProvider = retryConfigProvider;
    }

    public static CrashReporterProvider create(javax.inject.Provider statusSourceProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider retryConfigProvider) {
        return new CrashReporterProvider(statusSourceProvider, dependencyProvider, retryConfigProvider);
    }

    public static CrashPollingConfigurationUpdaterImpl provide(CrashStatusProvider statusProvider, SessionRepository sessionRepository, RetryConfig retryConfig) {
        return new CrashPollingConfigurationUpdaterImpl(statusProvider, sessionRepository, retryConfig);
    }
}
