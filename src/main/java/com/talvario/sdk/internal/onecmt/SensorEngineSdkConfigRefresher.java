package com.talvario.sdk.internal.onecmt;

/**
 * Re-publishes the SDK settings the sensor engine reads, after they changed.
 */
public interface SensorEngineSdkConfigRefresher {
    void publishChanges();
}
