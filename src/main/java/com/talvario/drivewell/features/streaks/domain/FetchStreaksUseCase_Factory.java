package com.talvario.drivewell.features.streaks.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.streaks.data.StreaksService;

import provider.LazyProvider;

/**
 * Factory for FetchStreaksUseCase; the service is fetched from the provider on each get().
 */
public final class FetchStreaksUseCase_Factory implements ComponentFactory {
    private final LazyProvider streaksServiceProvider;

    public FetchStreaksUseCase_Factory(LazyProvider lazyProvider) {
        this.streaksServiceProvider = lazyProvider;
    }

    public static FetchStreaksUseCase_Factory create(LazyProvider lazyProvider) {
        return new FetchStreaksUseCase_Factory(lazyProvider);
    }

    public static FetchStreaksUseCase newInstance(StreaksService streaksService) {
        return new FetchStreaksUseCase(streaksService);
    }

    public FetchStreaksUseCase get() {
        return newInstance((StreaksService) this.streaksServiceProvider.get());
    }
}
