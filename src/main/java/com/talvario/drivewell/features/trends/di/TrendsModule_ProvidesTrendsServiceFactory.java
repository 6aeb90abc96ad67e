/*
 * Adapts a TrendsModule instance to Dagger's Factory, so each get asks the held module for a fresh
 * service through the static providesTrendsService.
 */
package com.talvario.drivewell.features.trends.di;

import dagger.internal.Preconditions;

import dagger.internal.Factory;

import com.talvario.drivewell.features.trends.data.service.ITrendsService;

public final class TrendsModule_ProvidesTrendsServiceFactory implements Factory {
    /**
     * Set once in the constructor and reused by every get.
     */
    private final TrendsModule module;

    public TrendsModule_ProvidesTrendsServiceFactory(TrendsModule trendsModule) {
        this.module = trendsModule;
    }

    public static TrendsModule_ProvidesTrendsServiceFactory create(TrendsModule trendsModule) {
        return new TrendsModule_ProvidesTrendsServiceFactory(trendsModule);
    }

    /**
     * Passes the provided service through Preconditions.checkNotNullFromProvides before returning it, so every provision from the
     * module goes through that check.
     */
    public static ITrendsService providesTrendsService(TrendsModule trendsModule) {
        ITrendsService service = trendsModule.providesTrendsService();
        // The check fails on null. TrendsModule is final and returns a new TrendsService, so it
        // passes here.
        Preconditions.checkNotNullFromProvides(service);
        return service;
    }

    @Override
    public ITrendsService get() {
        return providesTrendsService(this.module);
    }
}
