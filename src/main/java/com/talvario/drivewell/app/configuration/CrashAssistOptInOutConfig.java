/*
 * An immutable holder that Gson fills from the JSON keys "enabled" and "survey_config", with the
 * values read back through plain getters.
 */
package com.talvario.drivewell.app.configuration;

import com.google.gson.annotations.SerializedName;

public final class CrashAssistOptInOutConfig {

    @SerializedName("enabled")
    private final boolean enabled;

    /**
     * Kept as a raw string; nothing in this class parses it.
     */
    @SerializedName("survey_config")
    private final String surveyConfig;

    public CrashAssistOptInOutConfig(boolean enabled, String surveyConfig) {
        this.enabled = enabled;
        this.surveyConfig = surveyConfig;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final String getSurveyConfig() {
        return this.surveyConfig;
    }
}
