package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Where recorded data goes: ticks only, events only, both, or a buffer.
 */
public enum SinkKind {
    TICK_ONLY,
    EVENT_ONLY,
    DUAL,
    BUFFERING
}
