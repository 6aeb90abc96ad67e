package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * What woke the sensor engine up from the background.
 */
public enum WakeupReason {
    GEOFENCE,
    USER_ACTIVITY,
    BLUETOOTH_CONNECT
}
