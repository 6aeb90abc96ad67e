/*
 * Supplies a CrashAssistApi to Dagger. get() resolves the Retrofit instance and passes it to
 * provideApi, which asks RetrofitServiceModule.createAssistService for the service.
 */
package com.talvario.mobilesdk.crash.internal;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CrashPollingApiProvider implements Factory {
    private final Provider retrofitProvider;

    public CrashPollingApiProvider(Provider lazyProvider) {
        retrofitProvider = lazyProvider;
    }

    public static CrashPollingApiProvider create(Provider lazyProvider) {
        return new CrashPollingApiProvider(lazyProvider);
    }

    public static CrashAssistApi provideApi(Retrofit retrofit) {
        CrashAssistApi createAssistService = RetrofitServiceModule.INSTANCE.createAssistService(retrofit);
        // A null service from the module makes this throw rather than reach injection sites.
        Preconditions.checkNotNullFromProvides(createAssistService);
        return createAssistService;
    }

    @Override
    public final CrashAssistApi get() {
        return provideApi((Retrofit) retrofitProvider.get());
    }
}
