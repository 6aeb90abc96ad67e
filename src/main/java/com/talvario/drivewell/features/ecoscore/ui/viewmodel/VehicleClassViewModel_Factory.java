/*
 * Builds VehicleClassViewModel instances for Dagger from five use-case providers: vehicle listing,
 * vehicle creation, vehicle update, profile lookup and an eco score data store use case. The
 * constructor or create() stores the providers. get() reads each one and hands the results to
 * newInstance, which passes them to the view model constructor in the same order.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.domain.CreateVehicleUseCase;
import com.talvario.drivewell.features.ecoscore.domain.EcoScoreDataStoreUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetProfileUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleListUseCase;
import com.talvario.drivewell.features.ecoscore.domain.UpdateVehicleUseCase;

import javax.inject.Provider;

public final class VehicleClassViewModel_Factory implements Factory<VehicleClassViewModel> {
  private final Provider<GetVehicleListUseCase> getVehicleListUseCaseProvider;

  private final Provider<EcoScoreDataStoreUseCase> ecoScoreDataStoreUseCaseProvider;

  private final Provider<CreateVehicleUseCase> createVehicleUseCaseProvider;

  private final Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider;

  private final Provider<GetProfileUseCase> getProfileUseCaseProvider;

  public VehicleClassViewModel_Factory(
      Provider<GetVehicleListUseCase> getVehicleListUseCaseProvider,
      Provider<EcoScoreDataStoreUseCase> ecoScoreDataStoreUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider) {
    this.getVehicleListUseCaseProvider = getVehicleListUseCaseProvider;
    this.ecoScoreDataStoreUseCaseProvider = ecoScoreDataStoreUseCaseProvider;
    this.createVehicleUseCaseProvider = createVehicleUseCaseProvider;
    this.updateVehicleUseCaseProvider = updateVehicleUseCaseProvider;
    this.getProfileUseCaseProvider = getProfileUseCaseProvider;
  }

  @Override
  public VehicleClassViewModel get() {
    // Each call reads all five providers and builds a new view model, so nothing is cached here.
    // Whether the use cases are shared depends on how each provider was bound.
    return newInstance(getVehicleListUseCaseProvider.get(), ecoScoreDataStoreUseCaseProvider.get(), createVehicleUseCaseProvider.get(), updateVehicleUseCaseProvider.get(), getProfileUseCaseProvider.get());
  }

  /**
   * Does the same as the constructor and adds no checks. A null provider is stored as given and
   * only fails, with a NullPointerException, when get() calls it.
   */
  public static VehicleClassViewModel_Factory create(
      Provider<GetVehicleListUseCase> getVehicleListUseCaseProvider,
      Provider<EcoScoreDataStoreUseCase> ecoScoreDataStoreUseCaseProvider,
      Provider<CreateVehicleUseCase> createVehicleUseCaseProvider,
      Provider<UpdateVehicleUseCase> updateVehicleUseCaseProvider,
      Provider<GetProfileUseCase> getProfileUseCaseProvider) {
    return new VehicleClassViewModel_Factory(getVehicleListUseCaseProvider, ecoScoreDataStoreUseCaseProvider, createVehicleUseCaseProvider, updateVehicleUseCaseProvider, getProfileUseCaseProvider);
  }

  /**
   * Constructs the view model straight from five use cases the caller already holds. No provider
   * is involved, and every call creates a new instance.
   */
  public static VehicleClassViewModel newInstance(GetVehicleListUseCase getVehicleListUseCase,
      EcoScoreDataStoreUseCase ecoScoreDataStoreUseCase,
      CreateVehicleUseCase createVehicleUseCase, UpdateVehicleUseCase updateVehicleUseCase,
      GetProfileUseCase getProfileUseCase) {
    return new VehicleClassViewModel(getVehicleListUseCase, ecoScoreDataStoreUseCase, createVehicleUseCase, updateVehicleUseCase, getProfileUseCase);
  }
}
