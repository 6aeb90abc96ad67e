/*
 * Holds safety-reminder settings whose fields are wrapper types, so each one can be null when the
 * server leaves it out. setDefaultsForMissingConfigs fills only the null fields from a fallback
 * config, so any value the server sent is kept. Call it after parsing and before reading the
 * fields.
 */
package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the server-sided config.
 */
public class SafetyReminderConfig {

    @SerializedName("enabled")
    public Boolean enabled;

    @SerializedName("min_days_for_next_reminder")
    public Integer minDaysForNextReminder;

    /**
     * The window times are kept as raw strings; this class does not parse or check their format.
     */
    @SerializedName("window_start_time_local")
    public String windowStartTimeLocal;

    @SerializedName("window_end_time_local")
    public String windowEndTimeLocal;

    public SafetyReminderConfig(Boolean enabled, Integer minDaysForNextReminder, String windowStartTimeLocal, String windowEndTimeLocal){
        this.enabled = enabled;
        this.minDaysForNextReminder = minDaysForNextReminder;
        this.windowStartTimeLocal = windowStartTimeLocal;
        this.windowEndTimeLocal = windowEndTimeLocal;
    }

    /**
     * defaultConfig is only read for fields that are null, so it may be null only if every field
     * here is already set. Example: the server sends enabled=false and omits min_days, and the
     * default has true and 7; the result is false and 7.
     */
    public void setDefaultsForMissingConfigs(SafetyReminderConfig defaultConfig) {
        if (this.enabled == null){
            this.enabled = defaultConfig.enabled;
        }
        if (this.minDaysForNextReminder == null){
            this.minDaysForNextReminder = defaultConfig.minDaysForNextReminder;
        }
        if (this.windowStartTimeLocal == null){
            this.windowStartTimeLocal = defaultConfig.windowStartTimeLocal;
        }
        if (this.windowEndTimeLocal == null){
            this.windowEndTimeLocal = defaultConfig.windowEndTimeLocal;
        }
    }
}
