package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * The recording mode the engine is switched to, mapped one to one from RecordingState.
 */
public enum RecordingMode {
    ON,
    COLLECT_ONLY,
    OFF
}
