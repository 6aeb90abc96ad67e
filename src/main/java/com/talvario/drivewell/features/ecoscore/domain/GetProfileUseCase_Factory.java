/*
 * Creates GetProfileUseCase objects for Dagger. The repository comes from the stored provider at
 * each get() call and is passed to newInstance, which always constructs a new use case; the static
 * create and newInstance methods allow use without an existing factory.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class GetProfileUseCase_Factory implements Factory<GetProfileUseCase> {
    /**
     * Cast to EcoScoreRepository only when get() runs.
     */
    private final Provider ecoScoreRepositoryProvider;

    public GetProfileUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetProfileUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new GetProfileUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetProfileUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetProfileUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public GetProfileUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
