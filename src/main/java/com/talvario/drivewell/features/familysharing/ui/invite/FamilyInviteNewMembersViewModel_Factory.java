package com.talvario.drivewell.features.familysharing.ui.invite;

import factory.ComponentFactory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import provider.LazyProvider;

/**
 * Builds a FamilyInviteNewMembersViewModel per get() call, pulling its use case from the provider
 * each time.
 */
public final class FamilyInviteNewMembersViewModel_Factory implements ComponentFactory {
    private final LazyProvider fetchFSharingUseCaseProvider;

    public FamilyInviteNewMembersViewModel_Factory(LazyProvider provider) {
        this.fetchFSharingUseCaseProvider = provider;
    }

    public static FamilyInviteNewMembersViewModel_Factory create(LazyProvider provider) {
        return new FamilyInviteNewMembersViewModel_Factory(provider);
    }

    public static FamilyInviteNewMembersViewModel newInstance(FetchFamilySharingUserUseCase fetchFamilySharingUserUseCase) {
        return new FamilyInviteNewMembersViewModel(fetchFamilySharingUserUseCase);
    }

    @Override
    public FamilyInviteNewMembersViewModel get() {
        // The provider is untyped, so a wrongly bound provider only fails here, at runtime, with a
        // cast error.
        return newInstance((FetchFamilySharingUserUseCase) this.fetchFSharingUseCaseProvider.get());
    }
}
