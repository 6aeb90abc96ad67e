package com.talvario.drivewell.types.configuration;

import com.google.gson.annotations.SerializedName;

/**
 * Represents the boolean configuration values
 * for the welcome screen.
 */

public class WelcomeScreenConfig extends ConfigurableContainer {

    /**
     * Boxed, so null means the server sent no value and is not the same as false.
     */
    @SerializedName("has_login_button")
    public Boolean hasLoginButton;

    @Override
    public String toString() {
        return String.format("{has_login_button:%1$s}", hasLoginButton);
    }
}
