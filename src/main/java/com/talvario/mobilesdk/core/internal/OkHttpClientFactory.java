/*
 * Builds the authenticated OkHttpClient for Dagger. get() draws a base client and three
 * interceptors (auth headers, server error and server time), and provideAuthenticatedHttpClient
 * passes them to NetworkModule.INSTANCE. A null result fails through Preconditions.checkNotNull.
 * How the base client is extended is decided in NetworkModule, not here.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import dagger.internal.Preconditions;

public final class OkHttpClientFactory implements Factory {
    /**
     * Supplies the ServerTimeInterceptor, which is the type FlowWrapperFactory builds.
     */
    private final Provider authProvider;
    private final Provider clientProvider;
    /**
     * Supplies the AuthHeadersInterceptor; get() casts each provider's value to the type of the
     * matching argument slot.
     */
    private final Provider interceptorProvider;
    /**
     * Supplies the ServerErrorInterceptor, as the cast in get() shows.
     */
    private final Provider loggingProvider;

    public static OkHttpClientFactory create(Provider clientProvider, Provider interceptorProvider, Provider loggingProvider, Provider authProvider) {
        return new OkHttpClientFactory(clientProvider, interceptorProvider, loggingProvider, authProvider);
    }

    public OkHttpClientFactory(Provider clientProvider, Provider interceptorProvider, Provider loggingProvider, Provider authProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingProvider = loggingProvider;
        this.authProvider = authProvider;
    }

    public static OkHttpClient provideAuthenticatedHttpClient(OkHttpClient baseClient, AuthHeadersInterceptor authHeadersInterceptor, ServerErrorInterceptor serverErrorInterceptor, ServerTimeInterceptor serverTimeInterceptor) {
        OkHttpClient client = NetworkModule.INSTANCE.provideAuthenticatedHttpClient(baseClient, authHeadersInterceptor, serverErrorInterceptor, serverTimeInterceptor);
        Preconditions.checkNotNull(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        return provideAuthenticatedHttpClient((OkHttpClient) this.clientProvider.get(), (AuthHeadersInterceptor) this.interceptorProvider.get(), (ServerErrorInterceptor) this.loggingProvider.get(), (ServerTimeInterceptor) this.authProvider.get());
    }
}
