/*
 * Dagger factory that builds a new RoadsideServicesImpl on each get from the EMS and tow service
 * providers. get resolves both, casts them and passes them to the static provide, which only calls
 * the constructor.
 */
package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.EmsService;
import com.talvario.mobilesdk.crash.api.roadside.TowService;

public final class RoadsideServicesProvider implements dagger.internal.Factory {
    private final javax.inject.Provider emsServiceProvider;
    private final javax.inject.Provider towServiceProvider;

    @Override
    public RoadsideServicesImpl get() {
        // Both providers are resolved on every call, so each new RoadsideServicesImpl holds
        // whatever instances they return at that moment.
        return provide((EmsService) this.emsServiceProvider.get(), (TowService) this.towServiceProvider.get());
    }

    public RoadsideServicesProvider(javax.inject.Provider emsServiceProvider, javax.inject.Provider towServiceProvider) {
        this.emsServiceProvider = emsServiceProvider;
        this.towServiceProvider = towServiceProvider;
    }

    public static RoadsideServicesProvider create(javax.inject.Provider emsServiceProvider, javax.inject.Provider towServiceProvider) {
        return new RoadsideServicesProvider(emsServiceProvider, towServiceProvider);
    }

    public static RoadsideServicesImpl provide(EmsService emsService, TowService towService) {
        return new RoadsideServicesImpl(emsService, towService);
    }
}
