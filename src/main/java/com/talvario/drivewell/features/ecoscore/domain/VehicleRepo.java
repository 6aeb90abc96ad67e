/*
 * Holds the single MutableStateFlow through which the loaded EcoScoreConfig is shared. It starts
 * at null until loadEcoScoreConfig publishes a value, and the getter returns the same static flow
 * to every caller.
 */
package com.talvario.drivewell.features.ecoscore.domain;

import com.talvario.drivewell.features.ecoscore.data.model.local.EcoScoreConfig;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class VehicleRepo {

    public static final VehicleRepo INSTANCE = new VehicleRepo();

    public static final MutableStateFlow<EcoScoreConfig> mEcoScoreConfig = StateFlowKt.MutableStateFlow(null);

    private VehicleRepo() {
    }

    public final MutableStateFlow<EcoScoreConfig> getMEcoScoreConfig() {
        return mEcoScoreConfig;
    }
}
