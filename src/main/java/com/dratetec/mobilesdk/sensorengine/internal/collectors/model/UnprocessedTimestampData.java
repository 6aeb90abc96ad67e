/*
 * Contract for objects whose timestamp can be read, replaced, and paired with a KClass.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

import kotlin.reflect.KClass;

public interface UnprocessedTimestampData {
    long getTimestamp();

    void setTimestamp(long timestamp);

    KClass<?> getTimestampInfo();
}
