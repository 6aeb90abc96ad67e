/*
 * Builds CreateVehicleUseCase objects for Dagger from a provider of EcoScoreRepository. get()
 * fetches a repository and passes it to newInstance, which creates a new use case every time;
 * newInstance can also be called directly when a repository is already at hand.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class CreateVehicleUseCase_Factory implements Factory<CreateVehicleUseCase> {
    /**
     * Raw Provider whose value get() casts to EcoScoreRepository.
     */
    private final Provider ecoScoreRepositoryProvider;

    public CreateVehicleUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static CreateVehicleUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new CreateVehicleUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static CreateVehicleUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new CreateVehicleUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public CreateVehicleUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
