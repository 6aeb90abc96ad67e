/*
 * App-open count kinds, each counted from a different starting point; Gson maps each one to its
 * annotated JSON name.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public enum TutorialTriggerType {

    @SerializedName("app_opens_since_registration")
    APP_OPEN_COUNT,
    @SerializedName("app_opens_since_upgrade")
    APP_OPEN_SINCE_UPGRADE_COUNT,
    @SerializedName("app_opens_since_config")
    APP_OPEN_SINCE_TUTORIAL_CONFIG_COUNT;

}
