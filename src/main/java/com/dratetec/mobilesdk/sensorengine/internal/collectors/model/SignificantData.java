package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Records that mark a notable moment (events, infractions, states, timeouts) rather than a sample.
 */
public abstract class SignificantData extends BaseData {
}
