/*
 * Dagger factory that builds a new CrashPollingConfigurationRepositoryImpl on each get from a DAO,
 * a settings API and a dispatcher source. These pass through the static provide, which only calls
 * the constructor.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class CrashSessionProvider implements dagger.internal.Factory {
    /**
     * The field names do not match what they supply: sessionProvider yields the
     * CrashPollingConfigurationDao, notifierProvider the CrashSettingsApi and loggerProvider the
     * DispatcherProvider, as the casts in get show.
     */
    private final javax.inject.Provider loggerProvider;
    private final javax.inject.Provider notifierProvider;
    private final javax.inject.Provider sessionProvider;

    @Override
    public CrashPollingConfigurationRepositoryImpl get() {
        return provide((CrashPollingConfigurationDao) this.sessionProvider.get(), (CrashSettingsApi) this.notifierProvider.get(), (DispatcherProvider) this.loggerProvider.get());
    }

    /**
     * The argument order is dao, api, dispatcher, the same as in provide.
     */
    public CrashSessionProvider(javax.inject.Provider sessionProvider, javax.inject.Provider notifierProvider, javax.inject.Provider loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.notifierProvider = notifierProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CrashSessionProvider create(javax.inject.Provider sessionProvider, javax.inject.Provider notifierProvider, javax.inject.Provider loggerProvider) {
        return new CrashSessionProvider(sessionProvider, notifierProvider, loggerProvider);
    }

    public static CrashPollingConfigurationRepositoryImpl provide(CrashPollingConfigurationDao dao, CrashSettingsApi api, DispatcherProvider dispatcherProvider) {
        return new CrashPollingConfigurationRepositoryImpl(dao, api, dispatcherProvider);
    }
}
