package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Records that carry the battery level (0..1) at the time they were taken.
 */
public interface Battery {
    float getBatteryLevel();
}
