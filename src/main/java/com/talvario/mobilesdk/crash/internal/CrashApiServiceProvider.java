package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.ClockProvider;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

/**
 * Builds the triage repository. settingsProvider supplies the clock and loggerProvider the
 * dispatchers, despite their names.
 */
public final class CrashApiServiceProvider implements di.ComponentFactory {
    private final inject.LazyProvider apiProvider;
    private final inject.LazyProvider dependencyProvider;
    private final inject.LazyProvider loggerProvider;
    private final inject.LazyProvider settingsProvider;

    @Override
    public CrashTriageRepositoryImpl get() {
        return provide((CrashAssistApi) this.apiProvider.get(), (ClockProvider) this.settingsProvider.get(), (SessionRepository) this.dependencyProvider.get(), (DispatcherProvider) this.loggerProvider.get());
    }

    public CrashApiServiceProvider(inject.LazyProvider apiProvider, inject.LazyProvider settingsProvider, inject.LazyProvider dependencyProvider, inject.LazyProvider loggerProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.dependencyProvider = dependencyProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CrashApiServiceProvider create(inject.LazyProvider apiProvider, inject.LazyProvider settingsProvider, inject.LazyProvider dependencyProvider, inject.LazyProvider loggerProvider) {
        return new CrashApiServiceProvider(apiProvider, settingsProvider, dependencyProvider, loggerProvider);
    }

    public static CrashTriageRepositoryImpl provide(CrashAssistApi api, ClockProvider clockProvider, SessionRepository sessionRepository, DispatcherProvider dispatcherProvider) {
        return new CrashTriageRepositoryImpl(api, clockProvider, sessionRepository, dispatcherProvider);
    }
}
