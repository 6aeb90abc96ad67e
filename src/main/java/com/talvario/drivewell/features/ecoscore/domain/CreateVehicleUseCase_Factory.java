package com.talvario.drivewell.features.ecoscore.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import provider.LazyProvider;

/**
 * Builds a new CreateVehicleUseCase on each get(), with the repository fetched from the lazy
 * provider.
 */
public final class CreateVehicleUseCase_Factory implements ComponentFactory<CreateVehicleUseCase> {
    private final LazyProvider ecoScoreRepositoryProvider;

    public CreateVehicleUseCase_Factory(LazyProvider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static CreateVehicleUseCase_Factory create(LazyProvider ecoScoreRepositoryProvider) {
        return new CreateVehicleUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static CreateVehicleUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new CreateVehicleUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public CreateVehicleUseCase get() {
        // The provider's value is cast to EcoScoreRepository; a wrongly bound type fails here.
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
