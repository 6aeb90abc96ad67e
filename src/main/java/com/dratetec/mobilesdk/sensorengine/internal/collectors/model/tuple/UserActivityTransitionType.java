package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

/**
 * Whether an activity transition enters or leaves the activity (ActivityTransition's
 * ACTIVITY_TRANSITION_ENTER / _EXIT).
 */
public enum UserActivityTransitionType {
    ENTER,
    EXIT
}
