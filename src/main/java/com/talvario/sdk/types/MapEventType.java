package com.talvario.sdk.types;

/**
 * Kind of event shown on a trip map.
 */
public enum MapEventType {
    UNKNOWN, HARD_BRAKE, HARD_ACCEL, HARD_TURN, SPEEDING, PHONE_MOVED, CALLING, TAPPING
}
