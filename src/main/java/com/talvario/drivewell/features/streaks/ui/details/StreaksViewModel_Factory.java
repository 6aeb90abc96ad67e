package com.talvario.drivewell.features.streaks.ui.details;

import factory.ComponentFactory;

import com.talvario.drivewell.features.streaks.domain.FetchStreaksUseCase;

import provider.LazyProvider;

/**
 * Factory for StreaksViewModel; the use case is fetched from the provider on each get().
 */
public final class StreaksViewModel_Factory implements ComponentFactory {
    private final LazyProvider fetchStreaksUseCaseProvider;

    public StreaksViewModel_Factory(LazyProvider lazyProvider) {
        this.fetchStreaksUseCaseProvider = lazyProvider;
    }

    public static StreaksViewModel_Factory create(LazyProvider lazyProvider) {
        return new StreaksViewModel_Factory(lazyProvider);
    }

    public static StreaksViewModel newInstance(FetchStreaksUseCase fetchStreaksUseCase) {
        return new StreaksViewModel(fetchStreaksUseCase);
    }

    public StreaksViewModel get() {
        return newInstance((FetchStreaksUseCase) this.fetchStreaksUseCaseProvider.get());
    }
}
