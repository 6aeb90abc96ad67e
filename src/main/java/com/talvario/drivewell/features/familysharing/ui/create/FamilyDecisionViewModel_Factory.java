package com.talvario.drivewell.features.familysharing.ui.create;

import inject.ComponentFactory;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import providers.LazyProvider;

/**
 * Creates the view model from a lazily resolved use case provider, one new instance per get().
 */
public final class FamilyDecisionViewModel_Factory implements ComponentFactory<FamilyDecisionViewModel> {
  private final LazyProvider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

  public FamilyDecisionViewModel_Factory(
      LazyProvider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    this.fetchFSharingUseCaseProvider = fetchFSharingUseCaseProvider;
  }

  @Override
  public FamilyDecisionViewModel get() {
    return newInstance(fetchFSharingUseCaseProvider.get());
  }

  public static FamilyDecisionViewModel_Factory create(
      LazyProvider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    return new FamilyDecisionViewModel_Factory(fetchFSharingUseCaseProvider);
  }

  /**
   * Static path that builds the view model directly from a ready use case.
   */
  public static FamilyDecisionViewModel newInstance(FetchFamilySharingUserUseCase fetchFSharingUseCase) {
    return new FamilyDecisionViewModel(fetchFSharingUseCase);
  }
}
