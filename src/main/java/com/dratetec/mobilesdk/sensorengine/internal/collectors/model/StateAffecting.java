package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Marks records that the state change handler hands to the state machine.
 */
public interface StateAffecting {
}
