package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.util.internal.DispatcherProvider;

/**
 * Field names don't match their types: sessionProvider supplies the DAO, notifierProvider the
 * settings API, and loggerProvider the dispatchers.
 */
public final class CrashSessionProvider implements di.ComponentFactory {
    private final inject.LazyProvider loggerProvider;
    private final inject.LazyProvider notifierProvider;
    private final inject.LazyProvider sessionProvider;

    @Override
    public CrashPollingConfigurationRepositoryImpl get() {
        return provide((CrashPollingConfigurationDao) this.sessionProvider.get(), (CrashSettingsApi) this.notifierProvider.get(), (DispatcherProvider) this.loggerProvider.get());
    }

    public CrashSessionProvider(inject.LazyProvider sessionProvider, inject.LazyProvider notifierProvider, inject.LazyProvider loggerProvider) {
        this.sessionProvider = sessionProvider;
        this.notifierProvider = notifierProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CrashSessionProvider create(inject.LazyProvider sessionProvider, inject.LazyProvider notifierProvider, inject.LazyProvider loggerProvider) {
        return new CrashSessionProvider(sessionProvider, notifierProvider, loggerProvider);
    }

    /**
     * A new repository is built on each call. Argument order must match the repository
     * constructor.
     */
    public static CrashPollingConfigurationRepositoryImpl provide(CrashPollingConfigurationDao dao, CrashSettingsApi api, DispatcherProvider dispatcherProvider) {
        return new CrashPollingConfigurationRepositoryImpl(dao, api, dispatcherProvider);
    }
}
