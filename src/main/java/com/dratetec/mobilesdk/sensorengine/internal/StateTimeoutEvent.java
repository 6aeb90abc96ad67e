package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * Why a state timeout was (re)started.
 */
public enum StateTimeoutEvent {
    CONFIG_CHANGE
}
