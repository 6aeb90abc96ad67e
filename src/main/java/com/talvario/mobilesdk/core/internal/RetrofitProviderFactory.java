package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import factory.ComponentFactory;

import okhttp3.OkHttpClient;

import provider.LazyProvider;

import retrofit2.Retrofit;

import app.sensor.CloseableUtils;

public final class RetrofitProviderFactory implements ComponentFactory {
    private final LazyProvider clientProvider;
    private final LazyProvider retrofitProvider;

    public static RetrofitProviderFactory create(LazyProvider clientProvider, LazyProvider retrofitProvider) {
        return new RetrofitProviderFactory(clientProvider, retrofitProvider);
    }

    public RetrofitProviderFactory(LazyProvider clientProvider, LazyProvider retrofitProvider) {
        this.clientProvider = clientProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Both the client and an existing Retrofit go to the module, which builds the returned
     * instance.
     */
    public static Retrofit provideFcmRetrofit(OkHttpClient client, Retrofit retrofit) {
        Retrofit fcmRetrofit = NetworkModule.INSTANCE.provideFcmRetrofit(client, retrofit);
        // A null from the module fails here.
        CloseableUtils.checkNotNull(fcmRetrofit);
        return fcmRetrofit;
    }

    @Override
    public Retrofit get() {
        // clientProvider must give an OkHttpClient and retrofitProvider a Retrofit, or the casts
        // fail.
        return provideFcmRetrofit((OkHttpClient) this.clientProvider.get(), (Retrofit) this.retrofitProvider.get());
    }
}
