package com.talvario.drivewell.types;

import json.JsonKey;

/**
 * The JsonKey strings are the wire values. Renaming a constant is harmless, but changing a key
 * breaks parsing.
 */
public enum TutorialActionType {

    @JsonKey("dismiss")
    DISMISS,
    @JsonKey("next_step")
    NEXT,
    @JsonKey("crash_assist_add_contact")
    CRASH_ASSIST_CONTACT,
    @JsonKey("disable_hard_brake_alert")
    DISABLE_HARD_BRAKE_ALERT;

}
