/*
 * Immutable record of a battery level, a geofence (center longitude and latitude, radius,
 * horizontal accuracy), a reason, a tracking state and a timestamp. Gson serializes it under the
 * snake_case keys on each field. All values are fixed by the constructor. Equals, hashCode and
 * toString each cover all eight fields, and name() reports the fixed label "state" through
 * Labeled. Unlike the other tuples in this package it does not extend BaseData.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;


public final class StateBTuple implements Tuple, Labeled {
	/**
	 * Gson reads and writes this field under battery_level, not under the Java field name, and
	 * every other field here follows the same pattern, so renaming a field does not change the
	 * JSON but editing an annotation does.
	 */
	@SerializedName("battery_level")
    private final float	batteryLevel;

	@SerializedName("geofence_longitude")
    private final double geofenceLongitude;

	@SerializedName("geofence_latitude")
    private final double geofenceLatitude;

	@SerializedName("reason")
    private final String reason;

	@SerializedName("geofence_radius")
    private final float geofenceRadius;

	@SerializedName("ts")
    private final long timestamp;

	@SerializedName("tracking_state")
    private final String trackingState;

	@SerializedName("geofence_horizontal_accuracy")
    private final float geofenceHorizontalAccuracy;

    /**
     * Each argument is stored as given with no range or null check, so reason and trackingState
     * may be null.
     */
    public StateBTuple(
        float batteryLevel,
        double geofenceLongitude,
        double geofenceLatitude,
        String reason,
        float geofenceRadius,
        long timestamp,
        String trackingState,
        float geofenceHorizontalAccuracy
    ) {
        this.batteryLevel = batteryLevel;
        this.geofenceLongitude = geofenceLongitude;
        this.geofenceLatitude = geofenceLatitude;
        this.reason = reason;
        this.geofenceRadius = geofenceRadius;
        this.timestamp = timestamp;
        this.trackingState = trackingState;
        this.geofenceHorizontalAccuracy = geofenceHorizontalAccuracy;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateBTuple)) return false;
        StateBTuple stateBTuple = (StateBTuple) other;
        // Float.compare and Double.compare are used instead of ==, so NaN equals NaN and 0.0 does
        // not equal -0.0; this keeps equals in step with the bit-based hashes of the same fields.
        if (Float.compare(batteryLevel, stateBTuple.batteryLevel) != 0) return false;
        if (Double.compare(geofenceLongitude, stateBTuple.geofenceLongitude) != 0) return false;
        if (Double.compare(geofenceLatitude, stateBTuple.geofenceLatitude) != 0) return false;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so a null
        // reason or trackingState compares without throwing.
        if (!Intrinsics.areEqual(reason, stateBTuple.reason)) return false;
        if (Float.compare(geofenceRadius, stateBTuple.geofenceRadius) != 0) return false;
        if (timestamp != stateBTuple.timestamp) return false;
        if (!Intrinsics.areEqual(trackingState, stateBTuple.trackingState)) return false;
        if (Float.compare(geofenceHorizontalAccuracy, stateBTuple.geofenceHorizontalAccuracy) != 0) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with a multiplier of 31 in the order equals checks them.
        // Objects.hashCode boxes each primitive, which gives the same value as Double.hashCode,
        // Float.hashCode or Long.hashCode, and it gives 0 for a null reason or trackingState.
        int result = Float.hashCode(batteryLevel) * 31;
        result = ((result) + java.util.Objects.hashCode(geofenceLongitude)) * 31;
        result = ((result) + java.util.Objects.hashCode(geofenceLatitude)) * 31;
        result = ((result) + java.util.Objects.hashCode(reason)) * 31;
        result = ((result) + java.util.Objects.hashCode(geofenceRadius)) * 31;
        result = ((result) + java.util.Objects.hashCode(timestamp)) * 31;
        result = ((result) + java.util.Objects.hashCode(trackingState)) * 31;
        // The last field is added without a further multiply: for an accumulator r the result is r
        // + Float.hashCode(geofenceHorizontalAccuracy).
        return Float.hashCode(geofenceHorizontalAccuracy) + result;
    }

    @Override
    public String name() {
        return "state";
    }

    @Override
    public String toString() {
        return "StateBTuple(batteryLevel=" + batteryLevel + ", geofenceLongitude=" + geofenceLongitude + ", geofenceLatitude=" + geofenceLatitude + ", reason=" + reason + ", geofenceRadius=" + geofenceRadius + ", timestamp=" + timestamp + ", trackingState=" + trackingState + ", geofenceHorizontalAccuracy=" + geofenceHorizontalAccuracy + ')';
    }
}
