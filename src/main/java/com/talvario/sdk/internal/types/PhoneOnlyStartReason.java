package com.talvario.sdk.internal.types;

/**
 * Why the phone alone started recording a trip.
 */
public enum PhoneOnlyStartReason {
    ACTIVITY_RECOGNITION, GEOFENCE_EXIT, SPEED, MANUAL
}
