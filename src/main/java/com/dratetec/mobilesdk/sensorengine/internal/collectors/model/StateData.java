/*
 * Holds one snapshot of tracking state: battery level, a last known position with accuracy and
 * radius, a reason string, a state string, two timestamps and an id. Gson writes the annotated
 * fields under their serialized keys and skips the two transient ones. encode rewrites four fields
 * in place through a ValueConverter, and getTuple copies the current field values into a
 * StateBTuple, so calling encode first changes what the tuple carries. Equality and hashing cover
 * every field, including the mutable ones.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.TupleSource;
import app.sensor.ValueConverter;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.StateBTuple;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

public final class StateData extends SignificantData implements Persisted, FixedFloatEncodable, TupleSource {
    @SerializedName("battery_level")
    private float batteryLevel;
    @SerializedName("geofence_horizontal_accuracy")
    private float lastKnownAccuracy;
    @SerializedName("geofence_latitude")
    private final double lastKnownLatitude;
    @SerializedName("geofence_longitude")
    private final double lastKnownLongitude;
    @SerializedName("geofence_radius")
    private float lastKnownRadius;
    @SerializedName("reason")
    private final String stateChangeReason;
    @SerializedName("tracking_state")
    private final String trackingState;
    /**
     * Mutable because encode replaces it with a scaled value; it is serialized but not passed into
     * the tuple.
     */
    @SerializedName("time_unix_epoch")
    private long timestamp;
    /**
     * Transient, so Gson leaves it out of the JSON; getTuple forwards this value instead of
     * timestamp.
     */
    private final transient long filterEngineTimestamp;
    /**
     * Also transient and absent from both the JSON and the tuple; it only takes part in equals,
     * hashCode and toString.
     */
    private final transient long id;

    public StateData(
            float batteryLevel,
            float lastKnownAccuracy,
            double lastKnownLatitude,
            double lastKnownLongitude,
            float lastKnownRadius,
            String stateChangeReason,
            String trackingState,
            long timestamp,
            long filterEngineTimestamp,
            long id
    ) {
        // Both strings must be non-null, because Intrinsics.checkNotNull throws otherwise;
        // hashCode later calls their hashCode without a null check and relies on this.
        Intrinsics.checkNotNull(stateChangeReason, "stateChangeReason");
        Intrinsics.checkNotNull(trackingState, "trackingState");
        this.batteryLevel = batteryLevel;
        this.lastKnownAccuracy = lastKnownAccuracy;
        this.lastKnownLatitude = lastKnownLatitude;
        this.lastKnownLongitude = lastKnownLongitude;
        this.lastKnownRadius = lastKnownRadius;
        this.stateChangeReason = stateChangeReason;
        this.trackingState = trackingState;
        this.timestamp = timestamp;
        this.filterEngineTimestamp = filterEngineTimestamp;
        this.id = id;
    }

    public final float getBatteryLevel() {
        return batteryLevel;
    }

    public final float getLastKnownAccuracy() {
        return lastKnownAccuracy;
    }

    public final double getLastKnownLatitude() {
        return lastKnownLatitude;
    }

    public final double getLastKnownLongitude() {
        return lastKnownLongitude;
    }

    public final float getLastKnownRadius() {
        return lastKnownRadius;
    }

    public final String getStateChangeReason() {
        return stateChangeReason;
    }

    public final String getTrackingState() {
        return trackingState;
    }

    public final long getId() {
        return id;
    }

    public final long getTimestamp() {
        return timestamp;
    }

    @Override
    public void encode(ValueConverter converter) {
        Intrinsics.checkNotNull(converter, "encoder");
        // The converter result is cast back to float, with second argument 10 for battery level
        // and 4 for accuracy and radius.
        batteryLevel = ((float) converter.scaleDouble(batteryLevel, 10));
        lastKnownAccuracy = ((float) converter.scaleDouble(lastKnownAccuracy, 4));
        lastKnownRadius = ((float) converter.scaleDouble(lastKnownRadius, 4));
        timestamp = ((long) converter.scaleDouble(converter.toDouble(timestamp), 11));
    }

    @Override
    public Tuple getTuple() {
        return new StateBTuple(
                batteryLevel,
                lastKnownLongitude,
                lastKnownLatitude,
                stateChangeReason,
                lastKnownRadius,
                filterEngineTimestamp,
                trackingState,
                lastKnownAccuracy
        );
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof StateData)) return false;

        StateData that = (StateData) other;

        if (Float.compare(this.batteryLevel, that.batteryLevel) != 0) return false;
        if (Float.compare(this.lastKnownAccuracy, that.lastKnownAccuracy) != 0) return false;
        if (Double.compare(this.lastKnownLatitude, that.lastKnownLatitude) != 0) return false;
        if (Double.compare(this.lastKnownLongitude, that.lastKnownLongitude) != 0) return false;
        if (Float.compare(this.lastKnownRadius, that.lastKnownRadius) != 0) return false;
        if (!Intrinsics.areEqual(this.stateChangeReason, that.stateChangeReason)) return false;
        if (!Intrinsics.areEqual(this.trackingState, that.trackingState)) return false;
        if (this.timestamp != that.timestamp) return false;
        if (this.filterEngineTimestamp != that.filterEngineTimestamp) return false;
        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        int result = Float.hashCode(batteryLevel);
        result = 31 * result + Float.hashCode(lastKnownAccuracy);
        result = 31 * result + Double.hashCode(lastKnownLatitude);
        result = 31 * result + Double.hashCode(lastKnownLongitude);
        result = 31 * result + Float.hashCode(lastKnownRadius);
        result = 31 * result + stateChangeReason.hashCode();
        result = 31 * result + trackingState.hashCode();
        result = 31 * result + Long.hashCode(timestamp);
        result = 31 * result + Long.hashCode(filterEngineTimestamp);
        result = 31 * result + Long.hashCode(id);
        return result;
    }

    @Override
    public String toString() {
        return "StateData(batteryLevel=" +
                batteryLevel +
                ", lastKnownAccuracy=" +
                lastKnownAccuracy +
                ", lastKnownLatitude=" +
                lastKnownLatitude +
                ", lastKnownLongitude=" +
                lastKnownLongitude +
                ", lastKnownRadius=" +
                lastKnownRadius +
                ", stateChangeReason=" +
                stateChangeReason +
                ", trackingState=" +
                trackingState +
                ", timestamp=" +
                timestamp +
                ", filterEngineTimestamp=" +
                filterEngineTimestamp +
                ", id=" +
                id + ')';
    }
}
