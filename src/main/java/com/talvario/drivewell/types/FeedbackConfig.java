/*
 * Configuration for feedback prompts, read from JSON through Gson @SerializedName keys, with
 * mobileConfigKey filled in separately through its setter.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public final class FeedbackConfig {

    @SerializedName("enabled")
    private boolean enabled;

    /**
     * Boxed, so it stays null when the key is absent, unlike enabled, which defaults to false.
     */
    @SerializedName("max_times_to_show")
    private Integer maxTimesToShow;

    @SerializedName("content_key")
    private final String contentKey;

    private String mobileConfigKey;

    public FeedbackConfig() {
        contentKey = "";
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final Integer getMaxTimesToShow() {
        return this.maxTimesToShow;
    }

    public final String getContentKey() {
        return this.contentKey;
    }

    public final String getMobileConfigKey() {
        return this.mobileConfigKey;
    }

    public final void setMobileConfigKey(String mobileConfigKey) {
        this.mobileConfigKey = mobileConfigKey;
    }
}
