package com.talvario.sdk.internal.user;

import factory.ComponentFactory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.internal.profile.ProfileSetter;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.Dispatchers;
import com.talvario.sdk.util.OneCmtErrorConverter;

import provider.LazyProvider;

import kotlinx.coroutines.CoroutineScope;

/**
 * Factory for UserManagerOneCmt; every get() resolves all ten providers and builds a fresh
 * instance.
 */
public final class UserManagerOneCmt_Factory implements ComponentFactory<UserManagerOneCmt> {
    private final LazyProvider<AuthenticationManager> authManagerProvider;
    private final LazyProvider<EventSubmitter> eventSubmitterProvider;
    private final LazyProvider<SessionEventSource> sessionEventSourceProvider;
    private final LazyProvider<SecretsProvider> secretsProvider;
    private final LazyProvider<CoroutineScope> coroutineScopeProvider;
    private final LazyProvider<Dispatchers> dispatchersProvider;
    private final LazyProvider<PassThruRequester> passThruRequesterProvider;
    private final LazyProvider<Configuration> configurationProvider;
    private final LazyProvider<OneCmtErrorConverter> oneCmtErrorConverterProvider;
    private final LazyProvider<ProfileSetter> profileSetterProvider;

    /**
     * Parameter order here must match the field assignments below and the argument order in get();
     * the providers share generic shapes only by position, so a swap would pass the wrong
     * dependency.
     */
    public UserManagerOneCmt_Factory(LazyProvider<AuthenticationManager> lazyProvider, LazyProvider<EventSubmitter> lazyProvider2, LazyProvider<SessionEventSource> lazyProvider3, LazyProvider<SecretsProvider> lazyProvider4, LazyProvider<CoroutineScope> lazyProvider5, LazyProvider<Dispatchers> lazyProvider6, LazyProvider<PassThruRequester> lazyProvider7, LazyProvider<Configuration> lazyProvider8, LazyProvider<OneCmtErrorConverter> lazyProvider9, LazyProvider<ProfileSetter> lazyProvider10) {
        this.authManagerProvider = lazyProvider;
        this.eventSubmitterProvider = lazyProvider2;
        this.sessionEventSourceProvider = lazyProvider3;
        this.secretsProvider = lazyProvider4;
        this.coroutineScopeProvider = lazyProvider5;
        this.dispatchersProvider = lazyProvider6;
        this.passThruRequesterProvider = lazyProvider7;
        this.configurationProvider = lazyProvider8;
        this.oneCmtErrorConverterProvider = lazyProvider9;
        this.profileSetterProvider = lazyProvider10;
    }

    public static UserManagerOneCmt_Factory create(LazyProvider<AuthenticationManager> lazyProvider, LazyProvider<EventSubmitter> lazyProvider2, LazyProvider<SessionEventSource> lazyProvider3, LazyProvider<SecretsProvider> lazyProvider4, LazyProvider<CoroutineScope> lazyProvider5, LazyProvider<Dispatchers> lazyProvider6, LazyProvider<PassThruRequester> lazyProvider7, LazyProvider<Configuration> lazyProvider8, LazyProvider<OneCmtErrorConverter> lazyProvider9, LazyProvider<ProfileSetter> lazyProvider10) {
        return new UserManagerOneCmt_Factory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6, lazyProvider7, lazyProvider8, lazyProvider9, lazyProvider10);
    }

    /**
     * Argument order mirrors the UserManagerOneCmt constructor exactly; reordering either side
     * without the other breaks construction.
     */
    public static UserManagerOneCmt newInstance(AuthenticationManager authenticationManager, EventSubmitter eventSubmitter, SessionEventSource sessionEventSource, SecretsProvider secretsProvider, CoroutineScope coroutineScope, Dispatchers dispatchers, PassThruRequester passThruRequester, Configuration configuration, OneCmtErrorConverter oneCmtErrorConverter, ProfileSetter profileSetter) {
        return new UserManagerOneCmt(authenticationManager, eventSubmitter, sessionEventSource, secretsProvider, coroutineScope, dispatchers, passThruRequester, configuration, oneCmtErrorConverter, profileSetter);
    }

    @Override
    public UserManagerOneCmt get() {
        // Providers are resolved in declaration order on each call, so any provider with side
        // effects runs in this sequence every time.
        return newInstance(this.authManagerProvider.get(), this.eventSubmitterProvider.get(), this.sessionEventSourceProvider.get(), this.secretsProvider.get(), this.coroutineScopeProvider.get(), this.dispatchersProvider.get(), this.passThruRequesterProvider.get(), this.configurationProvider.get(), this.oneCmtErrorConverterProvider.get(), this.profileSetterProvider.get());
    }
}
