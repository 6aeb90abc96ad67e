/*
 * Dagger factory that builds a new FetchStreaksUseCase around a StreaksService taken from the held
 * provider on each get call. newInstance builds one from a service already in hand.
 */
package com.talvario.drivewell.features.streaks.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.streaks.data.StreaksService;

import javax.inject.Provider;

public final class FetchStreaksUseCase_Factory implements Factory {
    private final Provider streaksServiceProvider;

    public FetchStreaksUseCase_Factory(Provider lazyProvider) {
        this.streaksServiceProvider = lazyProvider;
    }

    public static FetchStreaksUseCase_Factory create(Provider lazyProvider) {
        return new FetchStreaksUseCase_Factory(lazyProvider);
    }

    public static FetchStreaksUseCase newInstance(StreaksService streaksService) {
        return new FetchStreaksUseCase(streaksService);
    }

    public FetchStreaksUseCase get() {
        // The cast relies on the provider yielding a StreaksService.
        return newInstance((StreaksService) this.streaksServiceProvider.get());
    }
}
