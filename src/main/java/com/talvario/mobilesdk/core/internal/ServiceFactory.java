package com.talvario.mobilesdk.core.internal;

import factory.ComponentFactory;

import provider.LazyProvider;

import retrofit2.Retrofit;

import app.sensor.CloseableUtils;

public final class ServiceFactory implements ComponentFactory {
    private final LazyProvider retrofitProvider;

    public static ServiceFactory create(LazyProvider retrofitProvider) {
        return new ServiceFactory(retrofitProvider);
    }

    @Override
    public SessionRefreshApi get() {
        // Builds the refresh API from the Retrofit supplied at call time.
        return provideService((Retrofit) this.retrofitProvider.get());
    }

    public ServiceFactory(LazyProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SessionRefreshApi provideService(Retrofit retrofit) {
        SessionRefreshApi sessionRefreshApi = AuthModule.Companion.provideSessionRefreshApi(retrofit);
        // A null from the module fails here.
        CloseableUtils.checkNotNull(sessionRefreshApi);
        return sessionRefreshApi;
    }
}
