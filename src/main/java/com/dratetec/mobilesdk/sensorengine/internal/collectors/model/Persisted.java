package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Marks records that the data persister writes to the sensor engine database.
 */
public interface Persisted {
}
