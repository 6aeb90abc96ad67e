package com.talvario.drivewell.features.trends.di;

import E3.M_2;

import U3.Factory;

import com.talvario.drivewell.features.trends.data.service.ITrendsService;

public final class TrendsModule_ProvidesTrendsServiceFactory implements Factory {
    private final TrendsModule module;

    public TrendsModule_ProvidesTrendsServiceFactory(TrendsModule trendsModule) {
        this.module = trendsModule;
    }

    public static TrendsModule_ProvidesTrendsServiceFactory create(TrendsModule trendsModule) {
        return new TrendsModule_ProvidesTrendsServiceFactory(trendsModule);
    }

    /**
     * Passes the provided service through M_2.m0 before returning it, so every provision from the
     * module goes through that check.
     */
    public static ITrendsService providesTrendsService(TrendsModule trendsModule) {
        ITrendsService service = trendsModule.providesTrendsService();
        M_2.m0(service);
        return service;
    }

    @Override
    public ITrendsService get() {
        return providesTrendsService(this.module);
    }
}
