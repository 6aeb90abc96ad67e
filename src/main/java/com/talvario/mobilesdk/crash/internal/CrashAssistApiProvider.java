package com.talvario.mobilesdk.crash.internal;

import json.JsonFormat;

import okhttp3.I_2;

import retrofit2.V_2;

import app.sensor.CloseableUtils;

/**
 * Builds the Retrofit instance from the config's base URL, the OkHttp client and the JSON format.
 * A null from NetworkModule fails at checkNotNull.
 */
public final class CrashAssistApiProvider implements di.ComponentFactory {
    private final inject.LazyProvider configProvider;
    private final inject.LazyProvider httpClientProvider;
    private final inject.LazyProvider okHttpClientProvider;

    @Override
    public V_2 get() {
        // Argument order is config, then OkHttp client, then JSON, which differs from field
        // declaration order.
        return provide((CrashAssistConfig) this.configProvider.get(), (I_2) this.okHttpClientProvider.get(), (JsonFormat) this.httpClientProvider.get());
    }

    public CrashAssistApiProvider(inject.LazyProvider configProvider, inject.LazyProvider okHttpClientProvider, inject.LazyProvider httpClientProvider) {
        this.configProvider = configProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static CrashAssistApiProvider create(inject.LazyProvider configProvider, inject.LazyProvider okHttpClientProvider, inject.LazyProvider httpClientProvider) {
        return new CrashAssistApiProvider(configProvider, okHttpClientProvider, httpClientProvider);
    }

    public static V_2 provide(CrashAssistConfig configuration, I_2 okHttpClient, JsonFormat httpClient) {
        V_2 retrofit = NetworkModule.INSTANCE.createRetrofit(configuration, okHttpClient, httpClient);
        CloseableUtils.checkNotNull(retrofit);
        return retrofit;
    }
}
