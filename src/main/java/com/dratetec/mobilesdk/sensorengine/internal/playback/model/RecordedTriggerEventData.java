/*
 * Immutable trigger payload that stores a timestamp and a sensor type, registers itself with the
 * superclass as PayloadType.TRIGGER, and exposes both values through the Payload and TimeSource
 * overrides. Replay code moves it in time with shift, which builds a new instance instead of
 * changing this one, and equals and hashCode compare both fields.
 */
package com.dratetec.mobilesdk.sensorengine.internal.playback.model;

import app.sensor.TimeSource;

public final class RecordedTriggerEventData extends Payload implements TimeSource {
    private final long timestampNanos;
    private final int sensorType;

    public RecordedTriggerEventData(long timestampNanos, int sensorType) {
        super(PayloadType.TRIGGER);
        this.timestampNanos = timestampNanos;
        this.sensorType = sensorType;
    }

    @Override
    public int getCount() {
        return this.sensorType;
    }

    @Override
    public long getTimeMillis() {
        // Returns the stored timestamp unchanged; no unit conversion is applied.
        return this.timestampNanos;
    }

    @Override
    public Payload shift(long timeOffset, long elapsedNanos) {
        // Example: a timestamp of 1000 with elapsedNanos 500 gives a new event at 1500 with the
        // same sensor type.
        long adjusted = this.timestampNanos + elapsedNanos;
        return new RecordedTriggerEventData(adjusted, this.sensorType);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecordedTriggerEventData)) {
            return false;
        }
        com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData other = (com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedTriggerEventData)obj;
        if (this.timestampNanos != other.timestampNanos) {
            return false;
        }
        return this.sensorType == other.sensorType;
    }

    @Override
    public int hashCode() {
        // Combines both fields as 31 times the timestamp hash plus the sensor type, matching the
        // fields that equals compares.
        return (Long.hashCode(this.timestampNanos) * 31) + Integer.hashCode(this.sensorType);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RecordedTriggerEventData(timestampNanos=");
        sb.append(this.timestampNanos);
        sb.append(", sensorType=");
        sb.append(this.sensorType);
        sb.append(')');
        return sb.toString();
    }
}
