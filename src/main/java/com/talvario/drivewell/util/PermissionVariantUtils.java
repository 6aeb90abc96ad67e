/*
 * Resolves a permission variant name from a remote config value whose key comes from a string
 * resource. An integer resource, mapped to the same five names, serves as the default.
 */
package com.talvario.drivewell.util;

import android.content.Context;

import com.talvario.drivewell.R;

public class PermissionVariantUtils {
    public static final String NEUTRAL = "neutral";
    public static final String REWARDS = "rewards";
    public static final String DISCOUNT = "discount";
    public static final String MILEAGE = "mileage";
    public static final String TEXT_WITHOUT_SCORE = "text_without_score";

    /**
     * Retrieves the configured permission variant, falling back
     * to local resources if no configuration is found.
     *
     * @param context The context.
     * @return One of PermissionVariantUtils.NEUTRAL, REWARDS, DISCOUNT, MILEAGE, or TEXT_WITHOUT_SCORE
     */
    public static String getConfiguredVariant(Context context) {
        String key = context.getString(R.string.firebaseConfigPermissionVariant);
        String defaultValue = getDefaultPermissionVariant(context);
        String configValue = ConfigUtils.getConfigValue(key, defaultValue);
        // An empty config value falls back to the resource default, but a non-empty unrecognized
        // value becomes NEUTRAL. Matching ignores case, so "Rewards" gives REWARDS.
        String variant = configValue.isEmpty() ? defaultValue : parseVariant(configValue);
        return variant;
    }

    private static String getDefaultPermissionVariant(Context context) {
        int defaultNumeric = context.getResources().getInteger(R.integer.permissionVariant);
        // 1 maps to DISCOUNT, 2 to REWARDS, 3 to MILEAGE and 4 to TEXT_WITHOUT_SCORE; any other
        // number gives NEUTRAL.
        return switch (defaultNumeric) {
            case 1 -> DISCOUNT;
            case 2 -> REWARDS;
            case 3 -> MILEAGE;
            case 4 -> TEXT_WITHOUT_SCORE;
            default -> NEUTRAL;
        };
    }

    private static String parseVariant(String value) {
        switch (value.toLowerCase()) {
            case REWARDS:
                return REWARDS;
            case DISCOUNT:
                return DISCOUNT;
            case MILEAGE:
                return MILEAGE;
            case TEXT_WITHOUT_SCORE:
                return TEXT_WITHOUT_SCORE;
            default:
                return NEUTRAL;
        }
    }
}
