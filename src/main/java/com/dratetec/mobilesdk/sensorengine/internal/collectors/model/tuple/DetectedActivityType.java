package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

/**
 * Activity kinds reported by activity recognition; UNMATCHED stands for a code with no match.
 */
public enum DetectedActivityType {
    IN_VEHICLE,
    ON_BICYCLE,
    ON_FOOT,
    STILL,
    UNKNOWN,
    TILTING,
    WALKING,
    RUNNING,
    UNMATCHED
}
