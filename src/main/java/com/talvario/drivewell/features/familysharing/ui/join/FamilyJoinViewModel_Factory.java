package com.talvario.drivewell.features.familysharing.ui.join;

import factory.ComponentFactory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import provider.LazyProvider;

/**
 * Builds FamilyJoinViewModel on demand; a new instance is made on every get() call, nothing is
 * cached here.
 */
public final class FamilyJoinViewModel_Factory implements ComponentFactory<FamilyJoinViewModel> {
    private final LazyProvider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

    public FamilyJoinViewModel_Factory(LazyProvider<FetchFamilySharingUserUseCase> lazyProvider) {
        this.fetchFSharingUseCaseProvider = lazyProvider;
    }

    @Override
    public FamilyJoinViewModel get() {
        // The use case is pulled from the provider only at get() time, so creating this factory
        // does not construct it.
        return newInstance(this.fetchFSharingUseCaseProvider.get());
    }

    public static FamilyJoinViewModel_Factory create(LazyProvider<FetchFamilySharingUserUseCase> lazyProvider) {
        return new FamilyJoinViewModel_Factory(lazyProvider);
    }

    public static FamilyJoinViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FamilyJoinViewModel(fetchFamilySharingUserUseCase);
    }
}
