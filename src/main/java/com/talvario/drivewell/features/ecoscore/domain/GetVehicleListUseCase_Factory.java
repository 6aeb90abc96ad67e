package com.talvario.drivewell.features.ecoscore.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import provider.LazyProvider;

/**
 * Builds a new GetVehicleListUseCase on each get(), with the repository fetched from the lazy
 * provider.
 */
public final class GetVehicleListUseCase_Factory implements ComponentFactory<GetVehicleListUseCase> {
    private final LazyProvider ecoScoreRepositoryProvider;

    public GetVehicleListUseCase_Factory(LazyProvider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetVehicleListUseCase_Factory create(LazyProvider ecoScoreRepositoryProvider) {
        return new GetVehicleListUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetVehicleListUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetVehicleListUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public GetVehicleListUseCase get() {
        // The provider's value is cast to EcoScoreRepository; a wrongly bound type fails here.
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
