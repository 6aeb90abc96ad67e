package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Location permission level; the ordinal (0..3) is the code stored and sent in heartbeats.
 */
public enum GpsState {
    DENIED,
    WHILE_IN_USE,
    ALWAYS,
    PRECISE_ALWAYS
}
