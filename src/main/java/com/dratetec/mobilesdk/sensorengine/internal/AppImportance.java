package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * The process importance reported by ActivityManager (RunningAppProcessInfo.IMPORTANCE_*).
 */
public enum AppImportance {
    FOREGROUND,
    FOREGROUND_SERVICE,
    TOP_SLEEPING,
    VISIBLE,
    PERCEPTIBLE,
    SERVICE,
    CACHED,
    OTHER
}
