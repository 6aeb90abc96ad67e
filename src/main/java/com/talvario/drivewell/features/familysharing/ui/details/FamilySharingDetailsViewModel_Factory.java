/*
 * Builds FamilySharingDetailsViewModel instances for Dagger. Each get() pulls a
 * FetchFamilySharingUserUseCase from the held provider and passes it to the constructor, so every
 * call yields a fresh view model. create() only wraps the provider and does not call it.
 */
package com.talvario.drivewell.features.familysharing.ui.details;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import javax.inject.Provider;

public final class FamilySharingDetailsViewModel_Factory implements Factory {
    /**
     * Raw provider type, so nothing checks what it supplies until get() casts the value.
     */
    private final Provider fetchFSharingUseCaseProvider;

    public FamilySharingDetailsViewModel_Factory(Provider provider) {
        this.fetchFSharingUseCaseProvider = provider;
    }

    public static FamilySharingDetailsViewModel_Factory create(Provider provider) {
        return new FamilySharingDetailsViewModel_Factory(provider);
    }

    public static FamilySharingDetailsViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FamilySharingDetailsViewModel(fetchFamilySharingUserUseCase);
    }

    @Override
    public FamilySharingDetailsViewModel get() {
        // Throws ClassCastException if the provider returns anything other than a
        // FetchFamilySharingUserUseCase.
        return newInstance((FetchFamilySharingUserUseCase) this.fetchFSharingUseCaseProvider.get());
    }
}
