package com.talvario.mobilesdk.core.internal;

import E3.q9;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import inject.LazyProvider;
import factory.ComponentFactory;

import okhttp3.I_2;

/**
 * Hands the injected client through unchanged, checking only that it is non-null.
 */
public final class HttpClientProvider implements ComponentFactory {
    private final LazyProvider clientProvider;

    public HttpClientProvider(LazyProvider lazyProvider) {
        this.clientProvider = lazyProvider;
    }

    public static HttpClientProvider create(LazyProvider lazyProvider) {
        return new HttpClientProvider(lazyProvider);
    }

    @Override
    public final I_2 get() {
        return provideHttpClient((I_2) this.clientProvider.get());
    }

    public static I_2 provideHttpClient(I_2 client) {
        // Touches NetworkModule.INSTANCE first, so the module is loaded before the client is
        // returned.
        NetworkModule.INSTANCE.getClass();
        q9.M(client, "client");
        return client;
    }
}
