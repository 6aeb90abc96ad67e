/*
 * Builds FSDetailedViewModel instances for Dagger: get() pulls a FetchFamilySharingUserUseCase
 * from the stored Provider and passes it to newInstance, producing a new view model on every call.
 */
package com.talvario.drivewell.features.familysharing.ui.profile;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FSDetailedViewModel_Factory implements Factory<FSDetailedViewModel> {
    /**
     * Not resolved at construction; the provider is first queried inside get(), when a view model
     * is requested.
     */
    private final Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

    public FSDetailedViewModel_Factory(Provider<FetchFamilySharingUserUseCase> lazyProvider) {
        this.fetchFSharingUseCaseProvider = lazyProvider;
    }

    @Override
    public FSDetailedViewModel get() {
        return newInstance(this.fetchFSharingUseCaseProvider.get());
    }

    public static FSDetailedViewModel_Factory create(Provider<FetchFamilySharingUserUseCase> lazyProvider) {
        return new FSDetailedViewModel_Factory(lazyProvider);
    }

    /**
     * Static entry point that builds the view model directly from an already obtained use case,
     * bypassing the provider.
     */
    public static FSDetailedViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FSDetailedViewModel(fetchFamilySharingUserUseCase);
    }
}
