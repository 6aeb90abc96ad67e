package com.talvario.drivewell.features.ecoscore.domain;

import kotlinx.coroutines.flow.N_2;
import kotlinx.coroutines.flow.j_2;

public final class VehicleRepo {

    public static final VehicleRepo INSTANCE = new VehicleRepo();

    /**
     * Starts as null, so readers must expect no config until one has been loaded.
     */
    private static final N_2 mEcoScoreConfig = j_2.c(null);

    private VehicleRepo() {
    }

    public final N_2 getMEcoScoreConfig() {
        return mEcoScoreConfig;
    }
}
