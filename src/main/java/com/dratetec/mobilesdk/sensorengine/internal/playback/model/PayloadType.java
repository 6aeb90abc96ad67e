package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

/**
 * Kind of a recorded payload; written as the "type" member of each recorded line.
 */
public enum PayloadType {
    SENSOR,
    LOCATION,
    ACTIVITY,
    TRIGGER,
    GEOFENCING_EVENT,
    PHONE,
    DISPLAY,
    UNKNOWN
}
