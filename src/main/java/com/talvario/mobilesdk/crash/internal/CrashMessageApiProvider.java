/*
 * Supplies a RoadsideApi to Dagger. get() resolves the Retrofit instance and passes it to
 * provideApi, which asks RetrofitServiceModule.createRoadsideService for the service.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CrashMessageApiProvider implements Factory {
    private final Provider retrofitProvider;

    public CrashMessageApiProvider(Provider lazyProvider) {
        retrofitProvider = lazyProvider;
    }

    public static CrashMessageApiProvider create(Provider lazyProvider) {
        return new CrashMessageApiProvider(lazyProvider);
    }

    public static RoadsideApi provideApi(Retrofit retrofit) {
        RoadsideApi createRoadsideService = RetrofitServiceModule.INSTANCE.createRoadsideService(retrofit);
        // A null service from the module makes this throw rather than reach injection sites.
        Preconditions.checkNotNullFromProvides(createRoadsideService);
        return createRoadsideService;
    }

    @Override
    public final RoadsideApi get() {
        return provideApi((Retrofit) retrofitProvider.get());
    }
}
