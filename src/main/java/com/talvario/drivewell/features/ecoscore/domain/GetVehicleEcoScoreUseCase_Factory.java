package com.talvario.drivewell.features.ecoscore.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import provider.LazyProvider;

/**
 * Builds a new GetVehicleEcoScoreUseCase on each get(), with the repository fetched from the lazy
 * provider.
 */
public final class GetVehicleEcoScoreUseCase_Factory implements ComponentFactory<GetVehicleEcoScoreUseCase> {
    private final LazyProvider ecoScoreRepositoryProvider;

    public GetVehicleEcoScoreUseCase_Factory(LazyProvider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetVehicleEcoScoreUseCase_Factory create(LazyProvider ecoScoreRepositoryProvider) {
        return new GetVehicleEcoScoreUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetVehicleEcoScoreUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetVehicleEcoScoreUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public GetVehicleEcoScoreUseCase get() {
        // The provider's value is cast to EcoScoreRepository; a wrongly bound type fails here.
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
