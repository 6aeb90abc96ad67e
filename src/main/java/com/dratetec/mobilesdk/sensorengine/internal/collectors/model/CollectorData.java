package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Marks records about collectors themselves (start, stop, failure, timeout).
 */
public interface CollectorData {
}
