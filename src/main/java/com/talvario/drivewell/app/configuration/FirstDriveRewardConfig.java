package com.talvario.drivewell.app.configuration;

import annotations.JsonKey;

public class FirstDriveRewardConfig {
    public static final String DISMISS = "dismiss";
    public static final String SHOW_REWARDS = "rewards";
    public static final String SHOW_TRIP = "trip";

    @JsonKey("action")
    public String dialogAction;

    /**
     * Minutes, as taken from the retry_expiration JSON field.
     */
    @JsonKey("retry_expiration")
    public int retryExpirationMinutes;
}
