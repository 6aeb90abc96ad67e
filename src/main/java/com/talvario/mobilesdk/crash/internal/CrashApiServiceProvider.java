/*
 * Dagger factory that builds a new CrashTriageRepositoryImpl on every get from four injected
 * providers. get pulls each dependency, casts it and hands them to the static provide, which only
 * calls the constructor, so no instance is reused.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository;
import com.talvario.mobilesdk.util.internal.ClockProvider;
import com.talvario.mobilesdk.util.internal.DispatcherProvider;

public final class CrashApiServiceProvider implements dagger.internal.Factory {
    /**
     * The field names do not match what they supply: settingsProvider yields the ClockProvider,
     * dependencyProvider the SessionRepository and loggerProvider the DispatcherProvider, as the
     * casts in get show.
     */
    private final javax.inject.Provider apiProvider;
    private final javax.inject.Provider dependencyProvider;
    private final javax.inject.Provider loggerProvider;
    private final javax.inject.Provider settingsProvider;

    @Override
    public CrashTriageRepositoryImpl get() {
        return provide((CrashAssistApi) this.apiProvider.get(), (ClockProvider) this.settingsProvider.get(), (SessionRepository) this.dependencyProvider.get(), (DispatcherProvider) this.loggerProvider.get());
    }

    /**
     * The constructor and create take the providers in the order api, clock, session, dispatcher,
     * which matches the argument order of provide.
     */
    public CrashApiServiceProvider(javax.inject.Provider apiProvider, javax.inject.Provider settingsProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider loggerProvider) {
        this.apiProvider = apiProvider;
        this.settingsProvider = settingsProvider;
        this.dependencyProvider = dependencyProvider;
        this.loggerProvider = loggerProvider;
    }

    public static CrashApiServiceProvider create(javax.inject.Provider apiProvider, javax.inject.Provider settingsProvider, javax.inject.Provider dependencyProvider, javax.inject.Provider loggerProvider) {
        return new CrashApiServiceProvider(apiProvider, settingsProvider, dependencyProvider, loggerProvider);
    }

    public static CrashTriageRepositoryImpl provide(CrashAssistApi api, ClockProvider clockProvider, SessionRepository sessionRepository, DispatcherProvider dispatcherProvider) {
        return new CrashTriageRepositoryImpl(api, clockProvider, sessionRepository, dispatcherProvider);
    }
}
