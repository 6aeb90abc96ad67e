/*
 * Supplies an ImpactAlertApi to Dagger. get() resolves the Retrofit instance and passes it to
 * provideService, which asks RetrofitServiceModule.createTriageService for the service.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CrashRetrofitServiceProvider implements Factory {
    private final Provider retrofitProvider;

    public CrashRetrofitServiceProvider(Provider lazyProvider) {
        retrofitProvider = lazyProvider;
    }

    public static CrashRetrofitServiceProvider create(Provider lazyProvider) {
        return new CrashRetrofitServiceProvider(lazyProvider);
    }

    public static ImpactAlertApi provideService(Retrofit retrofit) {
        ImpactAlertApi createTriageService = RetrofitServiceModule.INSTANCE.createTriageService(retrofit);
        // A null service from the module makes this throw rather than reach injection sites.
        Preconditions.checkNotNullFromProvides(createTriageService);
        return createTriageService;
    }

    @Override
    public final ImpactAlertApi get() {
        return provideService((Retrofit) retrofitProvider.get());
    }
}
