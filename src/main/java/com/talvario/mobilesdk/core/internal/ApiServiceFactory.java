/*
 * Builds the AuthService for Dagger: get() pulls a Retrofit from the injected provider and hands
 * it to provideApiService. That method delegates creation to AuthModule.Companion and throws
 * through Preconditions.checkNotNull if the module yields null.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ApiServiceFactory implements Factory {
    private final Provider retrofitProvider;

    public static ApiServiceFactory create(Provider retrofitProvider) {
        return new ApiServiceFactory(retrofitProvider);
    }

    @Override
    public AuthService get() {
        // The cast fails with ClassCastException if the provider yields anything other than a
        // Retrofit.
        return provideApiService((Retrofit) this.retrofitProvider.get());
    }

    public ApiServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static AuthService provideApiService(Retrofit retrofit) {
        AuthService authService = AuthModule.Companion.provideAuthService(retrofit);
        Preconditions.checkNotNull(authService);
        return authService;
    }
}
