package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * What a state transition does to the drive recording: starts a drive, ends it, or leaves it as it
 * is.
 */
public enum DriveStateChange {
    START_DRIVE,
    END_DRIVE,
    NO_CHANGE
}
