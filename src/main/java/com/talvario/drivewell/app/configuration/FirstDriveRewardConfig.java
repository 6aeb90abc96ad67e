/*
 * Gson maps the JSON keys "action" and "retry_expiration" into these public fields. The three
 * constants give the action values for dismiss, rewards and trip.
 */
package com.talvario.drivewell.app.configuration;

import com.google.gson.annotations.SerializedName;

public class FirstDriveRewardConfig {
    public static final String DISMISS = "dismiss";
    public static final String SHOW_REWARDS = "rewards";
    public static final String SHOW_TRIP = "trip";

    /**
     * Not checked against the constants, so any other string is kept as is.
     */
    @SerializedName("action")
    public String dialogAction;

    @SerializedName("retry_expiration")
    public int retryExpirationMinutes;
}
