/*
 * Process-wide holder of the latest Streaks as a state flow that starts at null, so readers must
 * handle the empty state. The field is public and static, so any code may set it.
 */
package com.talvario.drivewell.features.streaks.domain.repo;

import com.talvario.drivewell.features.streaks.data.model.Streaks;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class StreaksRepo {
    public static final StreaksRepo INSTANCE = new StreaksRepo();
    public static final MutableStateFlow<Streaks> mStreaks = StateFlowKt.MutableStateFlow(null);

    private StreaksRepo() {
    }

    public final MutableStateFlow<Streaks> getMStreaks() {
        return mStreaks;
    }
}
