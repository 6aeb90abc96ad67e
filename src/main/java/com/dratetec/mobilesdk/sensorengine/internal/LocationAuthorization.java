package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * The location authorization reported to the backend.
 */
public enum LocationAuthorization {
    LOCATION_AUTHORIZED_ALWAYS,
    LOCATION_AUTHORIZED_WHEN_IN_USE,
    LOCATION_PERMISSION_DENIED,
    LOCATION_DISABLED_FOR_SYSTEM
}
