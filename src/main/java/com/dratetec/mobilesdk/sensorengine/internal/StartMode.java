package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * How the recording foreground service is driven: start at once, start once it is safe to, or stop.
 */
public enum StartMode {
    ImmediateStart,
    SafeStart,
    Stop
}
