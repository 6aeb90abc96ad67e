/*
 * Supplies ApiLoggerAdapterFactory to the dependency graph from a single provider of
 * ApiLoggerFactory.
 */
package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the resolved ApiLoggerFactory in a new ApiLoggerAdapterFactory on each get() call.
 */
public final class AppInfoModuleFactory implements Factory {

    private final Provider apiLoggerFactoryProvider;

    public AppInfoModuleFactory(Provider lazyProvider) {
        this.apiLoggerFactoryProvider = lazyProvider;
    }

    @Override
    public final ApiLoggerAdapterFactory get() {
        return create((ApiLoggerFactory) apiLoggerFactoryProvider.get());
    }

    public static AppInfoModuleFactory create(Provider lazyProvider) {
        return new AppInfoModuleFactory(lazyProvider);
    }

    /**
     * Builds the adapter from an already resolved logger factory without touching the provider;
     * get() resolves one and delegates here.
     */
    public static ApiLoggerAdapterFactory create(ApiLoggerFactory apiLoggerFactory) {
        return new ApiLoggerAdapterFactory(apiLoggerFactory);
    }
}
