package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the boolean configuration values
 * for the profile screen.
 */

public class ProfileScreenConfig extends ConfigurableContainer {

    /**
     * Boxed, so null means the server sent no value; it is package-private with no getter here.
     */
    @SerializedName("show_badges")
    Boolean showBadges;

    @Override
    public String toString() {
        return String.format("{show_badges:%1$s}", showBadges);
    }
}
