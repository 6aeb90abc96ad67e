/*
 * Declares an abstract collector-start record that exposes a start timestamp and the collector's
 * Kotlin class.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

import kotlin.reflect.KClass;

public abstract class CollectorStartData extends BaseData implements CollectorData {
    public abstract long getStartTimestamp();
    public abstract KClass<?> getCollectorType();
}
