/*
 * Produces GetUserDrivingScoreUseCase objects for Dagger: get() takes an EcoScoreRepository from
 * the stored provider and hands it to newInstance, which builds a new use case each time. The
 * static create and newInstance methods let callers skip constructing a factory themselves.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class GetUserDrivingScoreUseCase_Factory implements Factory<GetUserDrivingScoreUseCase> {
    private final Provider ecoScoreRepositoryProvider;

    public GetUserDrivingScoreUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static GetUserDrivingScoreUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new GetUserDrivingScoreUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static GetUserDrivingScoreUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new GetUserDrivingScoreUseCase(ecoScoreRepositoryImpl);
    }

    /**
     * The provider is queried again on every call, so each use case gets whatever repository it
     * returns then.
     */
    @Override
    public GetUserDrivingScoreUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
