package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;

/**
 * Records stamped with the name of the tracking state that was active when they were taken.
 */
public interface PersistsState {
    String getTrackingState();

    void setTrackingState(String trackingState);
}
