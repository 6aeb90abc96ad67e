/*
 * Dagger factory that builds a new StreaksViewModel around a FetchStreaksUseCase taken from the
 * held provider on every get call. newInstance builds one from a use case the caller already has.
 */
package com.talvario.drivewell.features.streaks.ui.details;

import dagger.internal.Factory;

import com.talvario.drivewell.features.streaks.domain.FetchStreaksUseCase;

import javax.inject.Provider;

public final class StreaksViewModel_Factory implements Factory {
    private final Provider fetchStreaksUseCaseProvider;

    public StreaksViewModel_Factory(Provider lazyProvider) {
        this.fetchStreaksUseCaseProvider = lazyProvider;
    }

    public static StreaksViewModel_Factory create(Provider lazyProvider) {
        return new StreaksViewModel_Factory(lazyProvider);
    }

    public static StreaksViewModel newInstance(FetchStreaksUseCase fetchStreaksUseCase) {
        return new StreaksViewModel(fetchStreaksUseCase);
    }

    public StreaksViewModel get() {
        // Reading the provider inside get means each view model receives whatever instance the
        // provider hands out at that time.
        return newInstance((FetchStreaksUseCase) this.fetchStreaksUseCaseProvider.get());
    }
}
