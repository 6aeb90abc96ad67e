package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * How the active recording is processed: in the background right away, or asynchronously on the IO dispatcher.
 */
public enum ProcessMode {
    BACKGROUND,
    ASYNC
}
