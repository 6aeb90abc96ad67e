/*
 * Holds one event placed on a trip map: when and where it happened, a value, the speed and speed
 * limit, severity, raw metrics taken at event time, and the JSON object it came from. The
 * constructor stores each argument as given and derives eventType from the integer id. That
 * integer is kept in rawEventId, so callers can still see ids that the enum folds together or does
 * not know. MapEventDeserializer builds instances from Gson and fills missing numbers with -1.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonObject;

import java.util.Date;

public class MapEvent {
    public final Date ts;
    public final double lat;
    public final double lon;
    public final double value;

    public final double speedKmh; // -1 for n/a
    public final double speedLimitKmh; // -1 for n/a

    public final boolean isSevere;
    private boolean isMinor;
    public final MapEventType eventType;
    public final int rawEventId;  // raw event type id, mapped to eventType

    // raw metrics at event time
    public final float durationSec;
    public final float speedDeltaKmh;
    public final float durationForSpeedDeltaSec;
    public final float turnDps;

    public final JsonObject json; // json data verbatim, in case you want something we don't have a public field for

    /**
     * Several neighbouring parameters share a type: four floats in a row and many doubles. A call
     * with two of them swapped still compiles. The apiType argument becomes rawEventId.
     */
    public MapEvent(Date ts, double lat, double lon, double value, double speedKmh, double speedLimitKmh, boolean isSevere, boolean isMinor, float durationSec, float speedDeltaKmh, float durationForSpeedDelta, float turnDps, int apiType, JsonObject json) {
        this.ts = ts;
        this.lat = lat;
        this.lon = lon;
        this.value = value;
        this.speedKmh = speedKmh;
        this.speedLimitKmh = speedLimitKmh;
        this.isSevere = isSevere;
        this.isMinor = isMinor;
        this.durationSec = durationSec;
        this.speedDeltaKmh = speedDeltaKmh;
        this.durationForSpeedDeltaSec = durationForSpeedDelta;
        this.turnDps = turnDps;
        this.rawEventId = apiType;
        this.json = json;

        // Any id outside 1 to 8 keeps UNKNOWN, including the -1 the deserializer gives for a
        // missing event_type. Ids 1 and 6 both give PHONE_MOVED.
        MapEventType type = MapEventType.UNKNOWN;
        switch (apiType) {
            case 1:
                type = MapEventType.PHONE_MOVED;
                break;
            case 2:
                type = MapEventType.HARD_BRAKE;
                break;
            case 3:
                type = MapEventType.HARD_TURN;
                break;
            case 4:
                type = MapEventType.HARD_ACCEL;
                break;
            case 5:
                type = MapEventType.SPEEDING;
                break;
            case 6:
                type = MapEventType.PHONE_MOVED;
                break;
            case 7:
                type = MapEventType.CALLING;
                break;
            case 8:
                type = MapEventType.TAPPING;
                break;
        }
        this.eventType = type;
    }

    @Override
    public String toString() {
        // The json object and the minor flag are left out of this text.
        return "MapEvent{" +
            "ts=" + ts +
            ", lat=" + lat +
            ", lon=" + lon +
            ", value=" + value +
            ", speedKmh=" + speedKmh +
            ", speedLimitKmh=" + speedLimitKmh +
            ", isSevere=" + isSevere +
            ", durationSec=" + durationSec +
            ", speedDeltaKmh=" + speedDeltaKmh +
            ", durationForSpeedDeltaSec=" + durationForSpeedDeltaSec +
            ", turnDps=" + turnDps +
            ", eventType=" + eventType +
            ", rawEventId=" + rawEventId +
            '}';
    }
}
