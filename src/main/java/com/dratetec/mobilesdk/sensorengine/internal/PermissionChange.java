package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Which permission changed since the last check; the order matters (heartbeat reasons are mapped by ordinal: first launch, location, activity, phone, Bluetooth).
 */
public enum PermissionChange {
    FIRST_TIME,
    LOCATION_PERMISSION_CHANGED,
    ACTIVITY_PERMISSION_CHANGED,
    PHONE_PERMISSION_CHANGED,
    BLUETOOTH_PERMISSION_CHANGED,
    NOTHING_CHANGED
}
