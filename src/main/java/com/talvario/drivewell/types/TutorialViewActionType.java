package com.talvario.drivewell.types;

import json.JsonKey;

/**
 * The JsonKey string is the wire value. This is the only action defined.
 */
public enum TutorialViewActionType {

    @JsonKey("enable_hard_brake_alert_automatically")
    ENABLE_HARD_BRAKE_ALERT;

}
