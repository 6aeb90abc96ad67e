/*
 * Builds FamilyInviteNewMembersViewModel instances for Dagger. Each get() pulls a
 * FetchFamilySharingUserUseCase from the held provider and passes it to the constructor, so every
 * call returns a new view model. create() only stores the provider and does not call it.
 */
package com.talvario.drivewell.features.familysharing.ui.invite;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import javax.inject.Provider;

public final class FamilyInviteNewMembersViewModel_Factory implements Factory {
    /**
     * Raw provider type, so the value it supplies is only checked by the cast in get().
     */
    private final Provider fetchFSharingUseCaseProvider;

    public FamilyInviteNewMembersViewModel_Factory(Provider provider) {
        this.fetchFSharingUseCaseProvider = provider;
    }

    public static FamilyInviteNewMembersViewModel_Factory create(Provider provider) {
        return new FamilyInviteNewMembersViewModel_Factory(provider);
    }

    public static FamilyInviteNewMembersViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FamilyInviteNewMembersViewModel(fetchFamilySharingUserUseCase);
    }

    @Override
    public FamilyInviteNewMembersViewModel get() {
        // A provider that returns anything but a FetchFamilySharingUserUseCase makes this cast
        // throw ClassCastException.
        return newInstance((FetchFamilySharingUserUseCase) this.fetchFSharingUseCaseProvider.get());
    }
}
