package com.talvario.drivewell.features.streaks.domain.repo;

import kotlinx.coroutines.flow.N_2;
import kotlinx.coroutines.flow.j_2;

/**
 * Process-wide holder for the latest streaks state, starting at null until something publishes a
 * value.
 */
public final class StreaksRepo {
    public static final StreaksRepo INSTANCE = new StreaksRepo();
    private static final N_2 mStreaks = j_2.c(null);

    private StreaksRepo() {
    }

    public final N_2 getMStreaks() {
        return mStreaks;
    }
}
