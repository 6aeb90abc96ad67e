package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * The phone's data network, as sent with heartbeats and uploads.
 */
public enum NetworkType {
    NONE,
    WIFI,
    CELL_2G,
    CELL_3G,
    CELL_4G,
    CELL_5G,
    UNKNOWN
}
