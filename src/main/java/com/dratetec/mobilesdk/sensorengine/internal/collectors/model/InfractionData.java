/*
 * Records one typed event with an int value, a serialized timestamp, a time zone and a tracking
 * state. It also has two transient fields that Gson skips: a filter-engine timestamp and a storage
 * id. Unlike the heartbeat record, it is mutable: setId and setTrackingState replace those fields,
 * and encode rewrites the timestamp in place. getTuple builds an InfractionTuple from
 * filterEngineTimestamp rather than from the serialized timestamp. equals and hashCode include the
 * mutable fields, so do not mutate an instance while it is a key in a hash-based collection.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

import app.sensor.InfractionTuple;
import app.sensor.TupleSource;
import app.sensor.ValueConverter;


import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;


public final class InfractionData extends SignificantData implements PersistsState, Persisted, FixedFloatEncodable, TupleSource {
    public static final Companion Companion = new Companion();
    /**
     * The class defines 0 and 1 as named values, but the constructor accepts any int for value.
     */
    public static final int VALUE_OFF = 0;
    public static final int VALUE_ON = 1;
    /**
     * Set only in the constructor and skipped by Gson. It is the timestamp that getTuple passes
     * on, and encode does not change it.
     */
    private final transient long filterEngineTimestamp;
    /**
     * Starts at 0 and changes only through setId; Gson skips it.
     */
    private transient long id;
    /**
     * Not final, because encode overwrites it with the converted value.
     */
    @SerializedName("time_unix_epoch")
    private long timestamp;
    @SerializedName("time_zone")
    private final int timeZone;
    /**
     * Starts as "UNKNOWN" and is replaced through setTrackingState, which rejects null.
     */
    @SerializedName("tracking_state")
    private String trackingState;
    @SerializedName("type")
    private final String type;
    @SerializedName("value")
    private final int value;

    public static final class Companion {
    }

    @Override // com.dratetec.mobilesdk.sensorengine.internal.collectors.model.FixedFloatEncodable
    public final void encode(ValueConverter encoder) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        double converted = encoder.toDouble(this.timestamp);
        this.timestamp = (long) encoder.scaleDouble(converted, 11);
    }

    public final long getId() {
        return this.id;
    }

    public final void setId(long id) {
        this.id = id;
    }

    @Override // app.sensor.TupleSource
    public final Tuple getTuple() {
        return new InfractionTuple(this.filterEngineTimestamp, this.timeZone, this.type, this.value, this.trackingState);
    }

    @Override // com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PersistsState
    public final String getTrackingState() {
        return this.trackingState;
    }

    @Override // com.dratetec.mobilesdk.sensorengine.internal.collectors.model.PersistsState
    public final void setTrackingState(String trackingState) {
        Intrinsics.checkNotNullParameter(trackingState, "<set-?>");
        this.trackingState = trackingState;
    }

    public final long getTimestamp() {
        return this.timestamp;
    }

    public final int getTimeZone() {
        return this.timeZone;
    }

    public final String getType() {
        return this.type;
    }

    public final int getValue() {
        return this.value;
    }

    /**
     * type is stored without a null check. Bits of defaults other than bit 0 are ignored. id
     * starts at 0 and trackingState starts as "UNKNOWN" until the setters replace them.
     */
    public InfractionData(String type, long filterEngineTimestamp, int timeZone, int value, int defaults, long timestamp) {
        // bit 0 of defaults: filterEngineTimestamp was not given and falls back to 0
        if ((defaults & 1) != 0) {
            filterEngineTimestamp = 0;
        }
        this.filterEngineTimestamp = filterEngineTimestamp;
        this.timestamp = timestamp;
        this.timeZone = timeZone;
        this.type = type;
        this.value = value;
        this.trackingState = "UNKNOWN";
        this.id = 0L;
    }

    @Override
    public final boolean equals(Object other) {
        // Compares all seven fields, including the transient ones Gson skips, so records with the
        // same JSON but different ids or filter timestamps are unequal.
        if (this == other) {
            return true;
        }
        if (!(other instanceof InfractionData)) {
            return false;
        }
        InfractionData infractionData = (InfractionData) other;
        if (this.filterEngineTimestamp != infractionData.filterEngineTimestamp) {
            return false;
        }
        if (this.timestamp != infractionData.timestamp) {
            return false;
        }
        if (this.timeZone != infractionData.timeZone) {
            return false;
        }
        if (!Intrinsics.areEqual(this.type, infractionData.type)) {
            return false;
        }
        if (this.value != infractionData.value) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackingState, infractionData.trackingState)) {
            return false;
        }
        if (this.id != infractionData.id) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same field order as equals, folding as hash * 31 + fieldHash. Each long
        // contributes (int)(v ^ (v >>> 32)); for example, a filterEngineTimestamp of 0 starts the
        // hash at 0.
        int hash = Long.hashCode(this.filterEngineTimestamp) * 31;
        hash = ((hash) + java.util.Objects.hashCode(this.timestamp)) * 31;
        hash = ((((hash) + java.util.Objects.hashCode(this.timeZone)) * 31) + java.util.Objects.hashCode(this.type)) * 31;
        hash = ((((hash) + java.util.Objects.hashCode(this.value)) * 31) + java.util.Objects.hashCode(this.trackingState)) * 31;
        return Long.hashCode(this.id) + hash;
    }

    @Override
    public final String toString() {
        // Prints the transient filterEngineTimestamp and id along with the serialized fields.
        StringBuilder sb = new StringBuilder("InfractionData(filterEngineTimestamp=");
        sb.append(this.filterEngineTimestamp);
        sb.append(", timestamp=");
        sb.append(this.timestamp);
        sb.append(", timeZone=");
        sb.append(this.timeZone);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(", trackingState=");
        sb.append(this.trackingState);
        sb.append(", id=");
        return sb.append(this.id).append(')').toString();
    }
}
