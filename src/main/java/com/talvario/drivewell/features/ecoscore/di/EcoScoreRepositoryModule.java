/*
 * An abstract method with no body pairs EcoScoreRepositoryImpl with the EcoScoreRepository
 * interface; no state or code lives here.
 */
package com.talvario.drivewell.features.ecoscore.di;

import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepository;
import com.talvario.drivewell.features.ecoscore.data.repository.EcoScoreRepositoryImpl;

public abstract class EcoScoreRepositoryModule {
    public abstract EcoScoreRepository bindsEcoScoreRepository(EcoScoreRepositoryImpl repository);
}
