/*
 * Dagger factory that builds the authenticated HTTP client. Each get pulls a base OkHttpClient and
 * a ServerErrorInterceptor from its two providers and hands both to NetworkModule, which returns
 * the client that is injected. No result is cached, so each get calls the module again.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Preconditions;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;
import com.talvario.mobilesdk.core.internal.network.common.interceptor.ServerErrorInterceptor;

import javax.inject.Provider;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

/**
 * Adds the ServerErrorInterceptor through NetworkModule and registers the resulting client with
 * Preconditions on every get.
 */
public final class AuthHttpClientProvider implements Factory {
    private final Provider clientProvider;
    private final Provider interceptorProvider;

    public AuthHttpClientProvider(Provider clientProvider, Provider interceptorProvider) {
        this.clientProvider = clientProvider;
        this.interceptorProvider = interceptorProvider;
    }

    public static AuthHttpClientProvider create(Provider clientProvider, Provider interceptorProvider) {
        return new AuthHttpClientProvider(clientProvider, interceptorProvider);
    }

    @Override
    public final OkHttpClient get() {
        // The client provider is read before the interceptor provider, and each must yield the
        // cast type or get throws ClassCastException.
        return provideAuthHttpClient((OkHttpClient) this.clientProvider.get(), (ServerErrorInterceptor) this.interceptorProvider.get());
    }

    public static OkHttpClient provideAuthHttpClient(OkHttpClient client, ServerErrorInterceptor interceptor) {
        OkHttpClient provideServerErrorHttpClient = NetworkModule.INSTANCE.provideServerErrorHttpClient(client, interceptor);
        // Throws if the module returns null, so a null client never reaches injection.
        Preconditions.checkNotNullFromProvides(provideServerErrorHttpClient);
        return provideServerErrorHttpClient;
    }
}
