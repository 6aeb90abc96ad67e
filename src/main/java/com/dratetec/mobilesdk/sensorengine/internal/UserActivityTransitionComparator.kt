package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.UserActivityTransitionTuple

import java.util.concurrent.TimeUnit

/**
 * Compares two [UserActivityTransitionTuple]s for equality. Transitions are considered equal if the transition type and activity type match, and the time between
 * transitions is less than 10 minutes.
 */
public object UserActivityTransitionComparator : Function2<UserActivityTransitionTuple, UserActivityTransitionTuple, Boolean> {
    /**
     * Invokes the function to compare two objects.
     *
     * @param old The UserActivityTransitionTuple representing the first activity transition.
     * @param new The UserActivityTransitionTuple representing the second activity transition.
     *
     * @return True if the transitions are considered equal and false otherwise. 
     */
    override fun invoke(
        old: UserActivityTransitionTuple,
        new: UserActivityTransitionTuple,
    ): Boolean =
        old.transitionType == new.transitionType &&
            old.activityType == new.activityType &&
            TimeUnit.MILLISECONDS.toSeconds(new.elapsedRealTime - old.elapsedRealTime) < 600L
}
