package com.talvario.drivewell.features.ecoscore.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import provider.LazyProvider;

/**
 * Builds a new UpdateVehicleUseCase on each get(), with the repository fetched from the lazy
 * provider.
 */
public final class UpdateVehicleUseCase_Factory implements ComponentFactory<UpdateVehicleUseCase> {
    private final LazyProvider ecoScoreRepositoryProvider;

    public UpdateVehicleUseCase_Factory(LazyProvider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static UpdateVehicleUseCase_Factory create(LazyProvider ecoScoreRepositoryProvider) {
        return new UpdateVehicleUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static UpdateVehicleUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new UpdateVehicleUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public UpdateVehicleUseCase get() {
        // The provider's value is cast to EcoScoreRepository; a wrongly bound type fails here.
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
