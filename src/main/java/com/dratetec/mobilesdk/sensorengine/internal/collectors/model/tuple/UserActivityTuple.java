/*
 * Immutable snapshot of detected user activity at one timestamp. It holds the top activity type
 * with its confidence, three summary confidences (non-still, still, in vehicle) and the full list
 * of detected activities. Gson serializes it under snake_case keys, and name() labels it
 * "user_activity". Equals, hashCode and toString use all seven fields, so two snapshots are equal
 * only if their activity lists are equal element by element in order.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

import java.util.ArrayList;
import java.util.List;

public final class UserActivityTuple extends BaseData implements Tuple, Labeled {

	@SerializedName("ts")
    private final long timestamp;
	@SerializedName("max_confidence")
    private final int      maxConfidence;
	@SerializedName("max_type")
    private final DetectedActivityType maxType;
	@SerializedName("non_still_confidence")
    private final int  nonStillConfidence;
	@SerializedName("still_confidence")
    private final int stillConfidence;
	@SerializedName("in_vehicle_confidence")
    private final int inVehicleConfidence;
	/**
	 * The constructor's list is kept by reference, not copied, so changing that ArrayList
	 * afterwards changes this tuple's JSON, equality and hash.
	 */
	@SerializedName("activities")
    private final List<DetectedUserActivity> activities;

    /**
     * The constructor accepts only an ArrayList, though the field is typed as List. The
     * confidences are stored without any range check.
     */
    public UserActivityTuple(long timestamp,
                             int maxConfidence,
                             DetectedActivityType   maxType,
                             int nonStillConfidence,
                             int stillConfidence,
                             int inVehicleConfidence,
                             ArrayList<DetectedUserActivity> activities) {

        super();
        this.timestamp = timestamp;
        this.maxConfidence = maxConfidence;
        this.maxType = maxType;
        this.nonStillConfidence = nonStillConfidence;
        this.stillConfidence = stillConfidence;
        this.inVehicleConfidence = inVehicleConfidence;
        this.activities = activities;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof UserActivityTuple)) {
                return false;
            } else {
                UserActivityTuple other = (UserActivityTuple)obj;
                if (this.timestamp != other.timestamp) {
                    return false;
                } else if (this.maxConfidence != other.maxConfidence) {
                    return false;
                } else if (this.maxType != other.maxType) {
                    return false;
                } else if (this.nonStillConfidence != other.nonStillConfidence) {
                    return false;
                } else if (this.stillConfidence != other.stillConfidence) {
                    return false;
                } else if (this.inVehicleConfidence != other.inVehicleConfidence) {
                    return false;
                } else {
                    // areEqual calls List.equals when the list is not null, so list order and each
                    // DetectedUserActivity's own equals decide the result.
                    return Intrinsics.areEqual(this.activities, other.activities);
                }
            }
        } else {
            return true;
        }
    }

    /**
     * Folds the fields by 31 in declaration order. Objects.hashCode boxes each int confidence to
     * an Integer whose hash is the int itself, so a maxConfidence of 80 adds 80 before the next
     * multiply.
     */
    public final int hashCode() {
        int result = Long.hashCode(this.timestamp) * 31;
        byte prime = 31;
        result = ((result) + java.util.Objects.hashCode(this.maxConfidence)) * 31;
        result = (result + this.maxType.hashCode()) * prime;
        result = ((result) + java.util.Objects.hashCode(this.nonStillConfidence)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.stillConfidence)) * 31;
        result = ((result) + java.util.Objects.hashCode(this.inVehicleConfidence)) * 31;
        // The activity list is added last, without a further multiply.
        return result + this.activities.hashCode();
    }

    public final String toString() {
        return "UserActivityTuple(timestamp=" + this.timestamp + ", maxConfidence=" + this.maxConfidence + ", maxType=" + this.maxType + ", nonStillConfidence=" + this.nonStillConfidence + ", stillConfidence=" + this.stillConfidence + ", inVehicleConfidence=" + this.inVehicleConfidence + ", activities=" + this.activities + ')';
    }

	@Override
	public String name() {
		return "user_activity";
	}
}
