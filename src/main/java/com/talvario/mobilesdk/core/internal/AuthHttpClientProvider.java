package com.talvario.mobilesdk.core.internal;

import app.sensor.CloseableUtils;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor;

import inject.LazyProvider;
import factory.ComponentFactory;

import okhttp3.I_2;

/**
 * Adds the ServerErrorInterceptor through NetworkModule and registers the resulting client with
 * CloseableUtils on every get.
 */
public final class AuthHttpClientProvider implements ComponentFactory {
    private final LazyProvider clientProvider;
    private final LazyProvider interceptorProvider;

    public AuthHttpClientProvider(LazyProvider clientProvider, LazyProvider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static AuthHttpClientProvider create(LazyProvider clientProvider, LazyProvider interceptorProvider) {
        return new AuthHttpClientProvider(clientProvider, interceptorProvider);
    }

    @Override
    public final I_2 get() {
        return provideAuthHttpClient((I_2) this.clientProvider.get(), (ServerErrorInterceptor) this.interceptorProvider.get());
    }

    public static I_2 provideAuthHttpClient(I_2 client, ServerErrorInterceptor interceptor) {
        // The interceptor is attached here, so auth calls get server error handling that the plain
        // client lacks.
        I_2 provideServerErrorHttpClient = NetworkModule.INSTANCE.provideServerErrorHttpClient(client, interceptor);
        // Every call registers another client, so calling get repeatedly registers several
        // instances.
        CloseableUtils.register(provideServerErrorHttpClient);
        return provideServerErrorHttpClient;
    }
}
