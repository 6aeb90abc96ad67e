package com.talvario.mobilesdk.core.internal;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Wraps the resolved ApiLoggerFactory in a new ApiLoggerAdapter2 on each get() call.
 */
public final class AppInfoModuleFactory implements Factory {

    private final Provider apiLoggerFactoryProvider;

    public AppInfoModuleFactory(Provider lazyProvider) {
        this.apiLoggerFactoryProvider = lazyProvider;
    }

    @Override
    public final ApiLoggerAdapter2 get() {
        return create((ApiLoggerFactory) apiLoggerFactoryProvider.get());
    }

    public static AppInfoModuleFactory create(Provider lazyProvider) {
        return new AppInfoModuleFactory(lazyProvider);
    }

    /**
     * Direct path that takes an ApiLoggerFactory already in hand.
     */
    public static ApiLoggerAdapter2 create(ApiLoggerFactory apiLoggerFactory) {
        return new ApiLoggerAdapter2(apiLoggerFactory);
    }
}
