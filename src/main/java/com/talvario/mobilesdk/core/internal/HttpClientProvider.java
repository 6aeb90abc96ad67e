/*
 * Dagger factory that returns the OkHttpClient from its provider as is, after a null check, adding
 * no interceptors or settings.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import javax.inject.Provider;
import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class HttpClientProvider implements Factory {
    private final Provider clientProvider;

    public HttpClientProvider(Provider lazyProvider) {
        this.clientProvider = lazyProvider;
    }

    public static HttpClientProvider create(Provider lazyProvider) {
        return new HttpClientProvider(lazyProvider);
    }

    @Override
    public final OkHttpClient get() {
        return provideHttpClient((OkHttpClient) this.clientProvider.get());
    }

    /**
     * Throws if client is null. Otherwise it returns the same instance, so every consumer shares
     * what the provider supplies.
     */
    public static OkHttpClient provideHttpClient(OkHttpClient client) {
        NetworkModule.INSTANCE.getClass();
        Intrinsics.checkNotNullParameter(client, "client");
        return client;
    }
}
