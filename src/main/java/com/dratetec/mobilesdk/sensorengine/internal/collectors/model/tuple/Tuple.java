package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

/**
 * Marks the records that are written to the filter engine's tuple stream.
 */
public interface Tuple {
}
