/*
 * Single view action kind, read by Gson from its annotated JSON name.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public enum TutorialViewActionType {

    @SerializedName("enable_hard_brake_alert_automatically")
    ENABLE_HARD_BRAKE_ALERT;

}
