package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Data events that reset what the collectors hold.
 */
public enum DataEvent {
    DATA_RESET
}
