package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.AuthHeadersInterceptor;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor;

import factory.ComponentFactory;

import okhttp3.OkHttpClient;

import provider.LazyProvider;

import app.sensor.CloseableUtils;

public final class OkHttpClientFactory implements ComponentFactory {
    private final LazyProvider authProvider;
    private final LazyProvider clientProvider;
    private final LazyProvider interceptorProvider;
    private final LazyProvider loggingProvider;

    /**
     * The argument order here differs from the field names: the second provider supplies the auth
     * headers interceptor.
     */
    public static OkHttpClientFactory create(LazyProvider clientProvider, LazyProvider interceptorProvider, LazyProvider loggingProvider, LazyProvider authProvider) {
        return new OkHttpClientFactory(clientProvider, interceptorProvider, loggingProvider, authProvider);
    }

    public OkHttpClientFactory(LazyProvider clientProvider, LazyProvider interceptorProvider, LazyProvider loggingProvider, LazyProvider authProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
        this.loggingProvider = loggingProvider;
        this.authProvider = authProvider;
    }

    public static OkHttpClient provideAuthenticatedHttpClient(OkHttpClient baseClient, AuthHeadersInterceptor authHeadersInterceptor, ServerErrorInterceptor serverErrorInterceptor, ServerTimeInterceptor serverTimeInterceptor) {
        OkHttpClient client = NetworkModule.INSTANCE.provideAuthenticatedHttpClient(baseClient, authHeadersInterceptor, serverErrorInterceptor, serverTimeInterceptor);
        // A null client from the module fails here.
        CloseableUtils.checkNotNull(client);
        return client;
    }

    @Override
    public OkHttpClient get() {
        // Providers map by position: clientProvider gives the base client, interceptorProvider the
        // auth headers, loggingProvider the server error interceptor and authProvider the server
        // time interceptor; swapping them causes a ClassCastException.
        return provideAuthenticatedHttpClient((OkHttpClient) this.clientProvider.get(), (AuthHeadersInterceptor) this.interceptorProvider.get(), (ServerErrorInterceptor) this.loggingProvider.get(), (ServerTimeInterceptor) this.authProvider.get());
    }
}
