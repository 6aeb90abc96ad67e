package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Life cycle state of one collector.
 */
public enum CollectorState {
    STARTED,
    STOPPED,
    FAILED
}
