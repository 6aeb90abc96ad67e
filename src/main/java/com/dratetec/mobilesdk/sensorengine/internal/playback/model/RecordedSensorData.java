/*
 * Replays one sensor reading: a timestamp, a sensor type, an accuracy and a list of float values,
 * tagged PayloadType.SENSOR. shift moves the timestamp by elapsedNanos rather than timeMillis, so
 * it is adjusted the same way as RecordedLocationData's elapsedRealtimeNanos. The values list must
 * be non-null, and shifted copies share the same instance.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;


import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class RecordedSensorData extends Payload {
    private final long timestamp;
    private final int sensorType;
    private final int accuracy;
    private final List<Float> values;

    public RecordedSensorData(long timestamp, int sensorType, int accuracy, List<Float> values) {
        super(PayloadType.SENSOR);
        // Rejecting null here lets hashCode call values.hashCode without a guard.
        Intrinsics.checkNotNullParameter(values, "values");
        this.timestamp = timestamp;
        this.sensorType = sensorType;
        this.accuracy = accuracy;
        this.values = values;
    }

    public final int getAccuracy() {
        return this.accuracy;
    }

    public final int getSensorType() {
        return this.sensorType;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final List<Float> getValues() {
        return this.values;
    }

    @Override
    public Payload shift(long timeMillis, long elapsedNanos) {
        // timeMillis is ignored; for example timestamp 1000000 with shift(5, 2000) gives 1002000,
        // with the same values list.
        return new RecordedSensorData(this.timestamp + elapsedNanos, this.sensorType, this.accuracy, this.values);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordedSensorData)) {
            return false;
        }
        RecordedSensorData recordedSensorData = (RecordedSensorData) other;
        return this.timestamp == recordedSensorData.timestamp && this.sensorType == recordedSensorData.sensorType && this.accuracy == recordedSensorData.accuracy && Intrinsics.areEqual(this.values, recordedSensorData.values);
    }

    public int hashCode() {
        // Fields are folded in the order timestamp, sensorType, accuracy, values with multiplier
        // 31, matching the fields that equals compares.
        return this.values.hashCode() + ((((Long.hashCode(this.timestamp) * 31) + java.util.Objects.hashCode(this.sensorType)) * 31) + java.util.Objects.hashCode(this.accuracy)) * 31;
    }

    public String toString() {
        return "RecordedSensorData(timestamp=" + this.timestamp + ", sensorType=" + this.sensorType + ", accuracy=" + this.accuracy + ", values=" + this.values + ')';
    }
}
