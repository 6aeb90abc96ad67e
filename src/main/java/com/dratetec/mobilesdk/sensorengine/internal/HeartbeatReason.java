package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Why a heartbeat was sent. The permission reasons follow PermissionChange's order.
 */
public enum HeartbeatReason {
    FIRST_LAUNCH,
    PERM_CHANGE_LOC,
    PERM_CHANGE_ACTIVITY,
    PERM_CHANGE_PHONE,
    PERM_CHANGE_BLUETOOTH,
    POWERED,
    TIMER_DAILY,
    UNKNOWN
}
