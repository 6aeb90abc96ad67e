/*
 * Immutable record of one activity transition: a transition type, an activity type and an
 * elapsed-real-time value. Gson serializes it under transition_type, activity_type and
 * elapsed_real_time, and name() labels it "user_activity_transition". Getters expose the three
 * fields read-only, and equals, hashCode and toString use all of them.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;

import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class UserActivityTransitionTuple extends BaseData
    implements Labeled, Tuple {

	@SerializedName("transition_type")
    private final UserActivityTransitionType transitionType;
	@SerializedName("activity_type")
    private final DetectedActivityType   activityType;
	@SerializedName("elapsed_real_time")
    private final long   elapsedRealTime;

    /**
     * The values are stored as given, with no null check on either type argument.
     */
    public UserActivityTransitionTuple(UserActivityTransitionType transitionType,
                                       DetectedActivityType   activityType,
                                       long                   elapsedRealTime) {
        super();
        this.transitionType = transitionType;
        this.activityType = activityType;
        this.elapsedRealTime = elapsedRealTime;
    }

    public final UserActivityTransitionType getTransitionType() {
        return this.transitionType;
    }

    public final DetectedActivityType getActivityType() {
        return this.activityType;
    }

    public final long getElapsedRealTime() {
        return this.elapsedRealTime;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserActivityTransitionTuple)) {
                return false;
            } else {
                UserActivityTransitionTuple other = (UserActivityTransitionTuple)obj;
                // Both type fields are compared by reference with != rather than with equals, so
                // two tuples match only when they hold the same type instances.
                if (this.transitionType != other.transitionType) {
                    return false;
                } else if (this.activityType != other.activityType) {
                    return false;
                } else {
                    return this.elapsedRealTime == other.elapsedRealTime;
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Computes ((transitionType.hashCode() * 31) + activityType.hashCode()) * 31 +
     * Long.hashCode(elapsedRealTime). Long.hashCode folds the high 32 bits into the low ones, so
     * an elapsedRealTime of 5000 contributes exactly 5000.
     */
    public final int hashCode() {
        byte prime = 31;
        int result = this.transitionType.hashCode() * prime;
        result = (result + this.activityType.hashCode()) * prime;
        return result + Long.hashCode(this.elapsedRealTime);
    }

    public final String toString() {
        return "UserActivityTransitionTuple(transitionType=" + this.transitionType + ", activityType=" + this.activityType + ", elapsedRealTime=" + this.elapsedRealTime + ')';
    }

	@Override
	public String name() {
		return "user_activity_transition";
	}
}
