/*
 * Dagger factory that builds the Retrofit instance for the crash-assist API from the config, the
 * OkHttpClient and the Json serializer. Each get resolves all three providers and passes them to
 * NetworkModule.INSTANCE.createRetrofit, so the factory itself keeps no Retrofit between calls.
 */
package com.talvario.mobilesdk.crash.internal;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class CrashAssistApiProvider implements dagger.internal.Factory {
    private final javax.inject.Provider configProvider;
    /**
     * Despite its name, httpClientProvider supplies the Json serializer, while
     * okHttpClientProvider supplies the OkHttpClient.
     */
    private final javax.inject.Provider httpClientProvider;
    private final javax.inject.Provider okHttpClientProvider;

    @Override
    public Retrofit get() {
        return provide((CrashAssistConfig) this.configProvider.get(), (OkHttpClient) this.okHttpClientProvider.get(), (Json) this.httpClientProvider.get());
    }

    public CrashAssistApiProvider(javax.inject.Provider configProvider, javax.inject.Provider okHttpClientProvider, javax.inject.Provider httpClientProvider) {
        this.configProvider = configProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.httpClientProvider = httpClientProvider;
    }

    public static CrashAssistApiProvider create(javax.inject.Provider configProvider, javax.inject.Provider okHttpClientProvider, javax.inject.Provider httpClientProvider) {
        return new CrashAssistApiProvider(configProvider, okHttpClientProvider, httpClientProvider);
    }

    public static Retrofit provide(CrashAssistConfig configuration, OkHttpClient okHttpClient, Json httpClient) {
        Retrofit retrofit = NetworkModule.INSTANCE.createRetrofit(configuration, okHttpClient, httpClient);
        // Dagger's checkNotNull throws NullPointerException if createRetrofit returns null.
        Preconditions.checkNotNull(retrofit);
        return retrofit;
    }
}
