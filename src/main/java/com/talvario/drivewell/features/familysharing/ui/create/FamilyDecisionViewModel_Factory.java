/*
 * Dagger factory producing FamilyDecisionViewModel from a FetchFamilySharingUserUseCase provider.
 * get pulls a use case from the provider and passes it to newInstance, so each call yields a new
 * view model. create wraps a provider, and newInstance serves callers that already hold a use
 * case.
 */
package com.talvario.drivewell.features.familysharing.ui.create;

import dagger.internal.Factory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import javax.inject.Provider;

public final class FamilyDecisionViewModel_Factory implements Factory<FamilyDecisionViewModel> {
  private final Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

  public FamilyDecisionViewModel_Factory(
      Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    this.fetchFSharingUseCaseProvider = fetchFSharingUseCaseProvider;
  }

  @Override
  public FamilyDecisionViewModel get() {
    return newInstance(fetchFSharingUseCaseProvider.get());
  }

  public static FamilyDecisionViewModel_Factory create(
      Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    return new FamilyDecisionViewModel_Factory(fetchFSharingUseCaseProvider);
  }

  /**
   * This is a plain constructor call with no null check on the use case.
   */
  public static FamilyDecisionViewModel newInstance(FetchFamilySharingUserUseCase fetchFSharingUseCase) {
    return new FamilyDecisionViewModel(fetchFSharingUseCase);
  }
}
