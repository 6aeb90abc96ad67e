/*
 * Turns a Retrofit instance into the SessionRefreshApi for Dagger. get() draws the Retrofit from
 * its provider, and provideService delegates to AuthModule.Companion, throwing through
 * Preconditions.checkNotNull if nothing is returned. It follows the same pattern as
 * ApiServiceFactory, which builds an AuthService from a Retrofit.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

import dagger.internal.Preconditions;

public final class ServiceFactory implements Factory {
    private final Provider retrofitProvider;

    public static ServiceFactory create(Provider retrofitProvider) {
        return new ServiceFactory(retrofitProvider);
    }

    @Override
    public SessionRefreshApi get() {
        return provideService((Retrofit) this.retrofitProvider.get());
    }

    public ServiceFactory(Provider retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static SessionRefreshApi provideService(Retrofit retrofit) {
        SessionRefreshApi sessionRefreshApi = AuthModule.Companion.provideSessionRefreshApi(retrofit);
        Preconditions.checkNotNull(sessionRefreshApi);
        return sessionRefreshApi;
    }
}
