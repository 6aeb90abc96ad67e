package com.talvario.mobilesdk.core.internal;

import factory.ComponentFactory;

import provider.LazyProvider;

import retrofit2.Retrofit;

import app.sensor.CloseableUtils;

public final class ApiServiceFactory implements ComponentFactory {
    private final LazyProvider retrofitProvider;

    public static ApiServiceFactory create(LazyProvider retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    @Override
    public AuthService get() {
        return provideApiService((Retrofit) this.retrofitProvider.get());
    }

    public ApiServiceFactory(LazyProvider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthService provideApiService(Retrofit retrofit) {
        AuthService authService = AuthModule.Companion.provideAuthService(retrofit);
        // A null from the module fails here rather than reaching the caller.
        CloseableUtils.checkNotNull(authService);
        return authService;
    }
}
