package com.talvario.drivewell.features.ecoscore.domain;

import factory.ComponentFactory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import provider.LazyProvider;

/**
 * Builds a new GetUserDrivingScoreUseCase on each get(), with the repository fetched from the lazy
 * provider.
 */
public final class GetUserDrivingScoreUseCase_Factory implements ComponentFactory<GetUserDrivingScoreUseCase> {
    private final LazyProvider ecoScoreRepositoryProvider;

    public GetUserDrivingScoreUseCase_Factory(LazyProvider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetUserDrivingScoreUseCase_Factory create(LazyProvider ecoScoreRepositoryProvider) {
        return new GetUserDrivingScoreUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetUserDrivingScoreUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetUserDrivingScoreUseCase(ecoScoreRepositoryImpl);
    }

    @Override
    public GetUserDrivingScoreUseCase get() {
        // The provider's value is cast to EcoScoreRepository; a wrongly bound type fails here.
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
