package com.dratetec.mobilesdk.sensorengine.internal;

/**
 * How a driving trip is built.
 */
public enum StrategyType {
    DEFAULT
}
