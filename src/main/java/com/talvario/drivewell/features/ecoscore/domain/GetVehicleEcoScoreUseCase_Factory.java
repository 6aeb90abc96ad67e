/*
 * Creates GetVehicleEcoScoreUseCase objects for Dagger from a provider of EcoScoreRepository. Each
 * get() fetches the repository and builds a new use case through newInstance; no instance is kept
 * between calls, and newInstance can be called directly with a repository.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class GetVehicleEcoScoreUseCase_Factory implements Factory<GetVehicleEcoScoreUseCase> {
    /**
     * Raw type; the value is cast to EcoScoreRepository in get().
     */
    private final Provider ecoScoreRepositoryProvider;

    public GetVehicleEcoScoreUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetVehicleEcoScoreUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new GetVehicleEcoScoreUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetVehicleEcoScoreUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetVehicleEcoScoreUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public GetVehicleEcoScoreUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
