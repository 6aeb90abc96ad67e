package com.talvario.drivewell.features.familysharing.ui.profile;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import factory.ComponentFactory;

import provider.LazyProvider;

/**
 * Builds FSDetailedViewModel on demand; each get() returns a new instance, nothing is cached here.
 */
public final class FSDetailedViewModel_Factory implements ComponentFactory<FSDetailedViewModel> {
    private final LazyProvider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

    public FSDetailedViewModel_Factory(LazyProvider<FetchFamilySharingUserUseCase> lazyProvider) {
        this.fetchFSharingUseCaseProvider = lazyProvider;
    }

    @Override
    public FSDetailedViewModel get() {
        // The use case is fetched lazily at get() time, not when the factory is built.
        return newInstance(this.fetchFSharingUseCaseProvider.get());
    }

    public static FSDetailedViewModel_Factory create(LazyProvider<FetchFamilySharingUserUseCase> lazyProvider) {
        return new FSDetailedViewModel_Factory(lazyProvider);
    }

    public static FSDetailedViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FSDetailedViewModel(fetchFamilySharingUserUseCase);
    }
}
