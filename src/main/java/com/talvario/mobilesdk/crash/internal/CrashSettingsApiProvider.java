/*
 * Supplies a CrashSettingsApi to Dagger. get() resolves the Retrofit instance and passes it to
 * provideApi, which asks RetrofitServiceModule.createCrashService for the service.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CrashSettingsApiProvider implements Factory {
    private final Provider retrofitProvider;

    public CrashSettingsApiProvider(Provider lazyProvider) {
        retrofitProvider = lazyProvider;
    }

    public static CrashSettingsApiProvider create(Provider lazyProvider) {
        return new CrashSettingsApiProvider(lazyProvider);
    }

    public static CrashSettingsApi provideApi(Retrofit retrofit) {
        CrashSettingsApi createCrashService = RetrofitServiceModule.INSTANCE.createCrashService(retrofit);
        // A null service from the module makes this throw rather than reach injection sites.
        Preconditions.checkNotNullFromProvides(createCrashService);
        return createCrashService;
    }

    @Override
    public final CrashSettingsApi get() {
        return provideApi((Retrofit) retrofitProvider.get());
    }
}
