package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * Whether the engine's sensors collect: on, off, or collecting without recording.
 */
public enum SensorCollectionState {
    ON,
    OFF,
    COLLECT_ONLY
}
