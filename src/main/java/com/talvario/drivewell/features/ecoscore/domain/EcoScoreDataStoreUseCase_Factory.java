/*
 * Supplies EcoScoreDataStoreUseCase objects to Dagger. Each get() asks the stored provider for an
 * EcoScoreRepository and wraps it in a fresh use case through newInstance, so no use case is
 * cached here; callers holding a repository may use newInstance directly.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import dagger.internal.Factory;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;

import javax.inject.Provider;

public final class EcoScoreDataStoreUseCase_Factory implements Factory<EcoScoreDataStoreUseCase> {
    private final Provider ecoScoreRepositoryProvider;

    public EcoScoreDataStoreUseCase_Factory(Provider ecoScoreRepositoryProvider) {
        this.ecoScoreRepositoryProvider = ecoScoreRepositoryProvider;
    }

    public static EcoScoreDataStoreUseCase_Factory create(Provider ecoScoreRepositoryProvider) {
        return new EcoScoreDataStoreUseCase_Factory(ecoScoreRepositoryProvider);
    }

    public static EcoScoreDataStoreUseCase newInstance(EcoScoreRepository ecoScoreRepositoryImpl) {
        return new EcoScoreDataStoreUseCase(ecoScoreRepositoryImpl);
    }

    /**
     * A new object on every call; any reuse must come from whoever holds this factory.
     */
    @Override
    public EcoScoreDataStoreUseCase get() {
        return newInstance((EcoScoreRepository) ecoScoreRepositoryProvider.get());
    }
}
