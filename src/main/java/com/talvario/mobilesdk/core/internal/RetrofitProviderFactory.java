/*
 * Supplies a second Retrofit for Dagger, which provideFcmRetrofit derives from an OkHttpClient and
 * an existing Retrofit; both are drawn from providers on each get(). NetworkModule does the
 * building; this class only passes the arguments and rejects a null result through
 * Preconditions.checkNotNull.
 */
package com.talvario.mobilesdk.core.internal;

import com.talvario.mobilesdk.core.internal.di.module.NetworkModule;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class RetrofitProviderFactory implements Factory {
    private final Provider clientProvider;
    private final Provider retrofitProvider;

    public static RetrofitProviderFactory create(Provider clientProvider, Provider retrofitProvider) {
        return new RetrofitProviderFactory(clientProvider, retrofitProvider);
    }

    public RetrofitProviderFactory(Provider clientProvider, Provider retrofitProvider) {
        this.clientProvider = clientProvider;
        this.retrofitProvider = retrofitProvider;
    }

    /**
     * Takes the client first and the Retrofit second, matching the order of the provider fields.
     */
    public static Retrofit provideFcmRetrofit(OkHttpClient client, Retrofit retrofit) {
        Retrofit fcmRetrofit = NetworkModule.INSTANCE.provideFcmRetrofit(client, retrofit);
        Preconditions.checkNotNull(fcmRetrofit);
        return fcmRetrofit;
    }

    @Override
    public Retrofit get() {
        return provideFcmRetrofit((OkHttpClient) this.clientProvider.get(), (Retrofit) this.retrofitProvider.get());
    }
}
