/*
 * Dagger factory for UserManagerOneCmt, the class with the most dependencies in this package. It
 * holds one provider per constructor argument: auth manager, event submitter, session event
 * source, secrets provider, coroutine scope, dispatchers, pass-through requester, configuration,
 * error converter and profile setter. On get it resolves all ten and hands them to the
 * constructor. The static create and newInstance helpers mirror that path for code that builds the
 * factory or the manager without a provider graph.
 */
package com.talvario.sdk.internal.user;

import dagger.internal.Factory;

import com.talvario.mobilesdk.core.api.auth.AuthenticationManager;
import com.talvario.mobilesdk.core.internal.EventSubmitter;
import com.talvario.mobilesdk.core.internal.SessionEventSource;
import com.talvario.sdk.PassThruRequester;
import com.talvario.sdk.internal.profile.ProfileSetter;
import com.talvario.sdk.security.SecretsProvider;
import com.talvario.sdk.types.Configuration;
import com.talvario.sdk.util.Dispatchers;
import com.talvario.sdk.util.OneCmtErrorConverter;

import javax.inject.Provider;

import kotlinx.coroutines.CoroutineScope;

public final class UserManagerOneCmt_Factory implements Factory<UserManagerOneCmt> {
    private final Provider<AuthenticationManager> authManagerProvider;
    private final Provider<EventSubmitter> eventSubmitterProvider;
    private final Provider<SessionEventSource> sessionEventSourceProvider;
    /**
     * Unlike its neighbours, this field has no Provider suffix even though it holds a
     * Provider<SecretsProvider>; it is resolved in the fourth position like the rest.
     */
    private final Provider<SecretsProvider> secretsProvider;
    private final Provider<CoroutineScope> coroutineScopeProvider;
    private final Provider<Dispatchers> dispatchersProvider;
    private final Provider<PassThruRequester> passThruRequesterProvider;
    private final Provider<Configuration> configurationProvider;
    private final Provider<OneCmtErrorConverter> oneCmtErrorConverterProvider;
    private final Provider<ProfileSetter> profileSetterProvider;

    /**
     * Parameter positions are significant: lazyProvider through lazyProvider10 map to the fields
     * in declaration order, and create and newInstance use the same order. Reordering one list
     * without the others would pass the wrong provider to a field of the same type only if types
     * happened to match, so keep all three lists aligned.
     */
    public UserManagerOneCmt_Factory(Provider<AuthenticationManager> lazyProvider, Provider<EventSubmitter> lazyProvider2, Provider<SessionEventSource> lazyProvider3, Provider<SecretsProvider> lazyProvider4, Provider<CoroutineScope> lazyProvider5, Provider<Dispatchers> lazyProvider6, Provider<PassThruRequester> lazyProvider7, Provider<Configuration> lazyProvider8, Provider<OneCmtErrorConverter> lazyProvider9, Provider<ProfileSetter> lazyProvider10) {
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

    public static UserManagerOneCmt_Factory create(Provider<AuthenticationManager> lazyProvider, Provider<EventSubmitter> lazyProvider2, Provider<SessionEventSource> lazyProvider3, Provider<SecretsProvider> lazyProvider4, Provider<CoroutineScope> lazyProvider5, Provider<Dispatchers> lazyProvider6, Provider<PassThruRequester> lazyProvider7, Provider<Configuration> lazyProvider8, Provider<OneCmtErrorConverter> lazyProvider9, Provider<ProfileSetter> lazyProvider10) {
        return new UserManagerOneCmt_Factory(lazyProvider, lazyProvider2, lazyProvider3, lazyProvider4, lazyProvider5, lazyProvider6, lazyProvider7, lazyProvider8, lazyProvider9, lazyProvider10);
    }

    /**
     * Builds a manager from already-resolved dependencies, bypassing the providers entirely;
     * argument order must match the UserManagerOneCmt constructor exactly.
     */
    public static UserManagerOneCmt newInstance(AuthenticationManager authenticationManager, EventSubmitter eventSubmitter, SessionEventSource sessionEventSource, SecretsProvider secretsProvider, CoroutineScope coroutineScope, Dispatchers dispatchers, PassThruRequester passThruRequester, Configuration configuration, OneCmtErrorConverter oneCmtErrorConverter, ProfileSetter profileSetter) {
        return new UserManagerOneCmt(authenticationManager, eventSubmitter, sessionEventSource, secretsProvider, coroutineScope, dispatchers, passThruRequester, configuration, oneCmtErrorConverter, profileSetter);
    }

    @Override
    public UserManagerOneCmt get() {
        // Every provider is called once per get, in field order, and a new UserManagerOneCmt is
        // returned each time. Any sharing of the coroutine scope or other dependencies between
        // instances depends on what those providers return, not on this factory.
        return newInstance(this.authManagerProvider.get(), this.eventSubmitterProvider.get(), this.sessionEventSourceProvider.get(), this.secretsProvider.get(), this.coroutineScopeProvider.get(), this.dispatchersProvider.get(), this.passThruRequesterProvider.get(), this.configurationProvider.get(), this.oneCmtErrorConverterProvider.get(), this.profileSetterProvider.get());
    }
}
