package com.talvario.drivewell.adapters;

import com.talvario.drivewell.types.RewardSettings;
import com.talvario.drivewell.util.RewardUtils;
import com.talvario.sdk.Model;

/**
 * Holds the reward settings of the running program: read once from the client configuration
 * (resource defaults filling the gaps) by init, and served by settings.
 */
public final class RewardsHelper {
    private static RewardSettings sSettings;

    private RewardsHelper() {
    }

    public static synchronized void init(Model model) {
        if (sSettings == null && model != null && model.getContext() != null) {
            sSettings = RewardUtils.getRewardSettingsConfig(model.getContext());
        }
    }

    /**
     * Null until init has run with a model.
     */
    public static synchronized RewardSettings settings() {
        return sSettings;
    }
}
