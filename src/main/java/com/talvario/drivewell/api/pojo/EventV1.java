/*
 * Holds one driving event as parsed from JSON, plus three combined fields that tie it to its
 * drive: the drive id, its index in the drive's event list, and a map event type that TripUtils
 * derives from the numeric event_type. DriveV1.getCombinedV1Event fills these fields through the
 * copy constructor.
 */
package com.talvario.drivewell.api.pojo;

import com.google.gson.annotations.SerializedName;

import com.talvario.drivewell.util.TripUtils;
import com.talvario.sdk.types.MapEventType;

import java.util.Date;

public class EventV1 {
    public Integer event_type;
    public Date ts;
    public Float lat;
    public Float lon;
    public Double value;
    @SerializedName("severe")
    public Boolean isSevere;
    @SerializedName("minor")
    public Boolean minor;
    @SerializedName("speed_kmh")
    public Double speedKmh;
    /**
     * This field is primitive, so it reads 0 rather than null when the JSON omits it.
     */
    @SerializedName("duration_sec")
    public float durationSec;
    @SerializedName("speed_delta_kmh")
    public Float speedDeltaKmh;
    @SerializedName("duration_for_speed_delta_sec")
    public Float durationForSpeedDeltaSec;
    @SerializedName("turn_dps")
    public Float turnDps;
    @SerializedName("speed_limit_kmh")
    public Double speedLimitKmh;
    @SerializedName("sub_type")
    public String subType;
    // Combined data
    public String id;
    public Integer eventIndex;
    /**
     * Only the two constructors that take arguments set this; an instance from the no-arg
     * constructor keeps it null unless it is assigned.
     */
    public MapEventType mapEventType;

    /**
     * Leaves every field at its default, so the combined fields stay null.
     */
    public EventV1() {
    }

    /**
     * Primitive arguments are boxed into the wrapper fields, so an event built here has no null
     * values except possibly ts and subType.
     */
    public EventV1(int event_type,
                   Date ts,
                   float lat,
                   float lon,
                   double value,
                   boolean severe,
                   boolean minor,
                   double speedKmh,
                   float durationSec,
                   float speedDeltaKmh,
                   float durationForSpeedDeltaSec,
                   float turnDps,
                   double speedLimitKmh,
                   String subType) {
        this.event_type = event_type;
        this.ts = ts;
        this.lat = lat;
        this.lon = lon;
        this.value = value;
        this.isSevere = severe;
        this.minor = minor;
        this.speedKmh = speedKmh;
        this.durationSec = durationSec;
        this.speedDeltaKmh = speedDeltaKmh;
        this.durationForSpeedDeltaSec = durationForSpeedDeltaSec;
        this.turnDps = turnDps;
        this.speedLimitKmh = speedLimitKmh;
        this.subType = subType;
        this.mapEventType = TripUtils.getEventType(this.event_type);
    }

    /**
     * Copies every parsed field from e, sharing the same Date object, then stamps the drive id and
     * index and recomputes the map event type from event_type.
     */
    public EventV1(EventV1 e, int index, String id) {
        this.id = id;
        this.eventIndex = index;
        this.event_type = e.event_type;
        this.mapEventType = TripUtils.getEventType(this.event_type);
        this.ts = e.ts;
        this.lat = e.lat;
        this.lon = e.lon;
        this.value = e.value;
        this.isSevere = e.isSevere;
        this.minor = e.minor;
        this.speedKmh = e.speedKmh;
        this.durationSec = e.durationSec;
        this.speedDeltaKmh = e.speedDeltaKmh;
        this.durationForSpeedDeltaSec = e.durationForSpeedDeltaSec;
        this.turnDps = e.turnDps;
        this.speedLimitKmh = e.speedLimitKmh;
        this.subType = e.subType;
    }

    public MapEventType getMapEventType() {
        return mapEventType;
    }

    @Override
    public String toString()
    {
        // Covers only the core fields; speed deltas, durations, turn rate, speed limit and the
        // combined fields are not printed.
        return "Event [event_type=" + event_type + ", ts=" + ts + ", lat=" + lat + ", lon=" + lon + ", value="
                + value + ", severe=" + isSevere + ", minor=" + minor + ", speed_kmh=" + speedKmh + ", subtype="+subType+"]";
    }
}
