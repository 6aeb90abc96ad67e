package com.talvario.drivewell.types;

import json.JsonKey;

/**
 * The JsonKey strings are the wire values. The constant names do not mirror them.
 */
public enum TutorialTriggerType {

    @JsonKey("app_opens_since_registration")
    APP_OPEN_COUNT,
    @JsonKey("app_opens_since_upgrade")
    APP_OPEN_SINCE_UPGRADE_COUNT,
    @JsonKey("app_opens_since_config")
    APP_OPEN_SINCE_TUTORIAL_CONFIG_COUNT;

}
