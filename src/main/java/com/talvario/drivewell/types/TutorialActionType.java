/*
 * Tutorial action kinds; Gson reads and writes each one under the snake_case name in its
 * annotation.
 */
package com.talvario.drivewell.types;

import com.google.gson.annotations.SerializedName;

public enum TutorialActionType {

    @SerializedName("dismiss")
    DISMISS,
    @SerializedName("next_step")
    NEXT,
    @SerializedName("crash_assist_add_contact")
    CRASH_ASSIST_CONTACT,
    @SerializedName("disable_hard_brake_alert")
    DISABLE_HARD_BRAKE_ALERT;

}
