/*
 * Builds EcoScoreViewModel instances for Dagger. The constructor or create() stores one provider
 * per use case, and get() pulls a value from both providers and passes them to newInstance, which
 * calls the view model constructor. Callers that already hold both use cases can call the static
 * newInstance directly and skip the providers.
 */
package com.talvario.drivewell.features.ecoscore.ui.viewmodel;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.domain.GetUserDrivingScoreUseCase;
import com.talvario.drivewell.features.ecoscore.domain.GetVehicleEcoScoreUseCase;

import javax.inject.Provider;

public final class EcoScoreViewModel_Factory implements Factory<EcoScoreViewModel> {
  private final Provider<GetVehicleEcoScoreUseCase> getVehicleEcoScoreUseCaseProvider;

  private final Provider<GetUserDrivingScoreUseCase> getUserDrivingScoreUseCaseProvider;

  public EcoScoreViewModel_Factory(
      Provider<GetVehicleEcoScoreUseCase> getVehicleEcoScoreUseCaseProvider,
      Provider<GetUserDrivingScoreUseCase> getUserDrivingScoreUseCaseProvider) {
    this.getVehicleEcoScoreUseCaseProvider = getVehicleEcoScoreUseCaseProvider;
    this.getUserDrivingScoreUseCaseProvider = getUserDrivingScoreUseCaseProvider;
  }

  @Override
  public EcoScoreViewModel get() {
    // Both providers are read on every call, so each get() returns a new view model. Whether the
    // two use cases are shared between view models depends on how their providers were bound.
    return newInstance(getVehicleEcoScoreUseCaseProvider.get(), getUserDrivingScoreUseCaseProvider.get());
  }

  public static EcoScoreViewModel_Factory create(
      Provider<GetVehicleEcoScoreUseCase> getVehicleEcoScoreUseCaseProvider,
      Provider<GetUserDrivingScoreUseCase> getUserDrivingScoreUseCaseProvider) {
    return new EcoScoreViewModel_Factory(getVehicleEcoScoreUseCaseProvider, getUserDrivingScoreUseCaseProvider);
  }

  public static EcoScoreViewModel newInstance(GetVehicleEcoScoreUseCase getVehicleEcoScoreUseCase,
      GetUserDrivingScoreUseCase getUserDrivingScoreUseCase) {
    return new EcoScoreViewModel(getVehicleEcoScoreUseCase, getUserDrivingScoreUseCase);
  }
}
