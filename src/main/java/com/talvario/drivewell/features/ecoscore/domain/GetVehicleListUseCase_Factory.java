/*
 * Provides GetVehicleListUseCase objects to Dagger. get() pulls an EcoScoreRepository from the
 * stored provider and passes it to newInstance, creating a new use case per call; create and
 * newInstance are static so they work without an existing factory.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class GetVehicleListUseCase_Factory implements Factory<GetVehicleListUseCase> {
    private final Provider ecoScoreRepositoryProvider;

    public GetVehicleListUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetVehicleListUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new GetVehicleListUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetVehicleListUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetVehicleListUseCase(ecoScoreRepositoryImpl);
    }

    /**
     * Never returns a cached object.
     */
    @Override
    public GetVehicleListUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
