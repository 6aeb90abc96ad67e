package com.talvario.sdk.types;

/**
 * Life events of the trip recording service reported to its listener.
 */
public enum ServiceState {
    ON_CREATE, ON_START, NO_AUTH, ON_DESTROY,
    /** Running and listening for a trip to start. */
    ACTIVE_IDLE, ACTIVE_IDLE_ACTIVITY_RECOGNITION_PERMISSION_MISSING, ACTIVE_IDLE_LOCATION_DISABLED,
    ACTIVE_IDLE_LOCATION_PERMISSION_MISSING, ACTIVE_IDLE_TAG_MODE_LOW_BATTERY, ACTIVE_IDLE_TAG_MODE_POWER_SAVE,
    ACTIVE_IDLE_TAG_MODE_STANDBY, ACTIVE_SEARCHING,
    /** Recording a trip; impact while a crash is being handled. */
    ACTIVE_RECORDING, ACTIVE_IMPACT,
    /** Not recording because of non-start reasons (permissions, battery, settings). */
    SUSPENDED
}
