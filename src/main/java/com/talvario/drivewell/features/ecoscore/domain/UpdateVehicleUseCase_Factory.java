/*
 * Builds UpdateVehicleUseCase objects for Dagger. At each get() call the stored provider yields an
 * EcoScoreRepository, which newInstance wraps in a new use case; callers that already hold a
 * repository can call newInstance directly.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class UpdateVehicleUseCase_Factory implements Factory<UpdateVehicleUseCase> {
    /**
     * Cast to EcoScoreRepository when get() runs.
     */
    private final Provider ecoScoreRepositoryProvider;

    public UpdateVehicleUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static UpdateVehicleUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new UpdateVehicleUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static UpdateVehicleUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new UpdateVehicleUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public UpdateVehicleUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
