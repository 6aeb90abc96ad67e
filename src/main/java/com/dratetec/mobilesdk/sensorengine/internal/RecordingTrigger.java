package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * What started a recording.
 */
public enum RecordingTrigger {
    EXTERNAL
}
