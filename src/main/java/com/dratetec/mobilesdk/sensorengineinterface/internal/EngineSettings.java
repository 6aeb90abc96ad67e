package com.dratetec.mobilesdk.sensorengineinterface.internal;

/**
 * Mode the sensor engine runs in: normally (NONE), recording its sensor input, or playing a recording back.
 */
public enum EngineSettings {
    NONE,
    RECORD,
    PLAYBACK
}
