/*
 * Builds FamilyJoinViewModel instances for Dagger: get() asks the held Provider for a
 * FetchFamilySharingUserUseCase and passes it to newInstance, so each get() call yields a new view
 * model.
 */
package com.talvario.drivewell.features.familysharing.ui.join;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import javax.inject.Provider;

public final class FamilyJoinViewModel_Factory implements Factory<FamilyJoinViewModel> {
    /**
     * Read only inside get(), so the use case is not requested until a view model is actually
     * built.
     */
    private final Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

    public FamilyJoinViewModel_Factory(Provider<FetchFamilySharingUserUseCase> lazyProvider) {
        this.fetchFSharingUseCaseProvider = lazyProvider;
    }

    @Override
    public FamilyJoinViewModel get() {
        // Each call asks the provider again, so whether the use case is shared or new depends on
        // how the provider is scoped.
        return newInstance(this.fetchFSharingUseCaseProvider.get());
    }

    public static FamilyJoinViewModel_Factory create(Provider<FetchFamilySharingUserUseCase> lazyProvider) {
        return new FamilyJoinViewModel_Factory(lazyProvider);
    }

    public static FamilyJoinViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FamilyJoinViewModel(fetchFamilySharingUserUseCase);
    }
}
