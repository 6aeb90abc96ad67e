package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * The location permission the app holds.
 */
public enum LocationPermission {
    UNKNOWN,
    DENIED,
    APPROXIMATE,
    PRECISE
}
