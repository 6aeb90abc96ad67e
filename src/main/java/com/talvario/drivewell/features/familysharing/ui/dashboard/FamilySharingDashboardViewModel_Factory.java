/*
 * Dagger factory building FamilySharingDashboardViewModel from two providers, one for a DataStore
 * and one for a FetchFamilySharingUserUseCase. get resolves both providers on each call and passes
 * the results to newInstance in constructor order, so each call creates a new view model. create
 * wraps the providers, and newInstance is for callers that already hold both dependencies.
 */
package com.talvario.drivewell.features.familysharing.ui.dashboard;

import dagger.internal.Factory;

import androidx.datastore.core.DataStore;

import com.talvario.drivewell.features.familysharing.domain.FetchFamilySharingUserUseCase;

import javax.inject.Provider;

public final class FamilySharingDashboardViewModel_Factory implements Factory<FamilySharingDashboardViewModel> {
  /**
   * The DataStore type is raw here, so no element type is checked when the store reaches the view
   * model.
   */
  private final Provider<DataStore> dataStoreProvider;

  private final Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider;

  public FamilySharingDashboardViewModel_Factory(Provider<DataStore> dataStoreProvider,
      Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    this.dataStoreProvider = dataStoreProvider;
    this.fetchFSharingUseCaseProvider = fetchFSharingUseCaseProvider;
  }

  @Override
  public FamilySharingDashboardViewModel get() {
    // The data store provider is resolved before the use case provider, matching the constructor's
    // parameter order.
    return newInstance(dataStoreProvider.get(),fetchFSharingUseCaseProvider.get());
  }

  public static FamilySharingDashboardViewModel_Factory create(
      Provider<DataStore> dataStoreProvider,Provider<FetchFamilySharingUserUseCase> fetchFSharingUseCaseProvider) {
    return new FamilySharingDashboardViewModel_Factory(dataStoreProvider,fetchFSharingUseCaseProvider);
  }

  public static FamilySharingDashboardViewModel newInstance(DataStore dataStore,
      FetchFamilySharingUserUseCase fetchFSharingUseCase) {
    return new FamilySharingDashboardViewModel(dataStore,fetchFSharingUseCase);
  }
}
