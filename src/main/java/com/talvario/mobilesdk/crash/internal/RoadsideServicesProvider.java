package com.talvario.mobilesdk.crash.internal;

import com.talvario.mobilesdk.crash.api.roadside.EmsService;
import com.talvario.mobilesdk.crash.api.roadside.TowService;

/**
 * Builds a new RoadsideServicesImpl on each get(), pulling both services lazily.
 */
public final class RoadsideServicesProvider implements di.ComponentFactory {
    private final inject.LazyProvider emsServiceProvider;
    private final inject.LazyProvider towServiceProvider;

    @Override
    public RoadsideServicesImpl get() {
        return provide((EmsService) this.emsServiceProvider.get(), (TowService) this.towServiceProvider.get());
    }

    public RoadsideServicesProvider(inject.LazyProvider emsServiceProvider, inject.LazyProvider towServiceProvider) {
        this.emsServiceProvider = emsServiceProvider;
        this.towServiceProvider = towServiceProvider;
    }

    public static RoadsideServicesProvider create(inject.LazyProvider emsServiceProvider, inject.LazyProvider towServiceProvider) {
        return new RoadsideServicesProvider(emsServiceProvider, towServiceProvider);
    }

    public static RoadsideServicesImpl provide(EmsService emsService, TowService towService) {
        return new RoadsideServicesImpl(emsService, towService);
    }
}
