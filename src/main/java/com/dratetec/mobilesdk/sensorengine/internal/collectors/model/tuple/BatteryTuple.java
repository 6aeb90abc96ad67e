/*
 * Immutable record of one battery reading with twelve values: charge level and scale, health, plug
 * and status codes, presence, technology, temperature, voltage, low and power-save flags, and a
 * timestamp. Gson serializes them under the keys given by SerializedName, and name() labels the
 * tuple "battery". Equality, hashing and toString cover all twelve fields in declaration order.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.Labeled;

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData;

public final class BatteryTuple extends BaseData implements Tuple, Labeled {
    /**
     * Stored as a raw int alongside scale; this class computes no ratio between them.
     */
    @SerializedName("level")
    private final int level;
    @SerializedName("health")
    private final int health;
    @SerializedName("plugged")
    private final int plugged;
    @SerializedName("scale")
    private final int scale;
    /**
     * Serialized under the key "present"; the is-prefixed fields keep that prefix only in the Java
     * code.
     */
    @SerializedName("present")
    private final boolean isPresent;
    @SerializedName("status")
    private final int status;
    /**
     * The only reference-typed field and the only one that may be null; equals compares it with
     * Intrinsics.areEqual, and hashCode maps null to 0.
     */
    @SerializedName("technology")
    private final String technology;
    @SerializedName("temperature")
    private final int temperature;
    @SerializedName("voltage")
    private final int voltage;
    @SerializedName("low")
    private final boolean isLow;
    @SerializedName("power_save")
    private final boolean isPowerSave;
    @SerializedName("ts")
    private final long timestamp;

    /**
     * The constructor makes no null or range checks, and technology is stored as given.
     */
    public BatteryTuple(
            int level,
            int health,
            int plugged,
            int scale,
            boolean isPresent,
            int status,
            String technology,
            int temperature,
            int voltage,
            boolean isLow,
            boolean isPowerSave,
            long timestamp
    ) {
        this.level = level;
        this.health = health;
        this.plugged = plugged;
        this.scale = scale;
        this.isPresent = isPresent;
        this.status = status;
        this.technology = technology;
        this.temperature = temperature;
        this.voltage = voltage;
        this.isLow = isLow;
        this.isPowerSave = isPowerSave;
        this.timestamp = timestamp;
    }

    /**
     * Getters exist only for level, plugged, status, isLow and isPowerSave; the other fields are
     * reachable only through serialization, equals, hashCode and toString.
     */
    public final int getLevel() {
        return level;
    }

    public final int getPlugged() {
        return plugged;
    }

    public final int getStatus() {
        return status;
    }

    public final boolean isLow() {
        return isLow;
    }

    public final boolean isPowerSave() {
        return isPowerSave;
    }

    /**
     * Primitive fields are compared with ==, so two readings are equal only when all twelve values
     * match, including the timestamp.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BatteryTuple)) return false;

        BatteryTuple that = (BatteryTuple) other;

        if (this.level != that.level) return false;
        if (this.health != that.health) return false;
        if (this.plugged != that.plugged) return false;
        if (this.scale != that.scale) return false;
        if (this.isPresent != that.isPresent) return false;
        if (this.status != that.status) return false;
        if (!Intrinsics.areEqual(this.technology, that.technology)) return false;
        if (this.temperature != that.temperature) return false;
        if (this.voltage != that.voltage) return false;
        if (this.isLow != that.isLow) return false;
        if (this.isPowerSave != that.isPowerSave) return false;
        return this.timestamp == that.timestamp;
    }

    @Override
    public int hashCode() {
        int result = Integer.hashCode(level);
        result = 31 * result + Integer.hashCode(health);
        result = 31 * result + Integer.hashCode(plugged);
        result = 31 * result + Integer.hashCode(scale);
        result = 31 * result + Boolean.hashCode(isPresent);
        result = 31 * result + Integer.hashCode(status);
        result = 31 * result + (technology == null ? 0 : technology.hashCode());
        result = 31 * result + Integer.hashCode(temperature);
        result = 31 * result + Integer.hashCode(voltage);
        result = 31 * result + Boolean.hashCode(isLow);
        result = 31 * result + Boolean.hashCode(isPowerSave);
        result = 31 * result + Long.hashCode(timestamp);
        return result;
    }

    @Override
    public String toString() {
        return "BatteryTuple(level=" +
                level +
                ", health=" +
                health +
                ", plugged=" +
                plugged +
                ", scale=" +
                scale +
                ", isPresent=" +
                isPresent +
                ", status=" +
                status +
                ", technology=" +
                technology +
                ", temperature=" +
                temperature +
                ", voltage=" +
                voltage +
                ", isLow=" +
                isLow +
                ", isPowerSave=" +
                isPowerSave +
                ", timestamp=" +
                timestamp + ')';
    }

    @Override
    public String name() {
        return "battery";
    }
}
