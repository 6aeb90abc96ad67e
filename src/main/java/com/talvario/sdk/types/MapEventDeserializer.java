/*
 * Builds a MapEvent from one Gson JSON object. Each field is read only when its key is present and
 * not JSON null. Otherwise numbers stay -1 and the severe and minor flags stay false, following
 * the -1 for n/a convention that MapEvent documents for speeds. The timestamp goes back through
 * the Gson context to become a Date, and the whole object is handed on as the event's json.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;
import java.util.Date;

public class MapEventDeserializer implements JsonDeserializer<MapEvent> {
    @Override
    public MapEvent deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // getAsJsonObject throws if the element is an array or a primitive, so only JSON objects
        // get past this line.
        JsonObject obj = json.getAsJsonObject();
        Date tsDate = context.deserialize(obj.get("ts"), Date.class);

        double lat = -1;
        // Both tests are needed: has() is true for a key set to null, and getAsDouble on JsonNull
        // throws. The same pattern repeats for each field below.
        if (obj.has("lat") && !(obj.get("lat") instanceof JsonNull)) {
            lat = obj.get("lat").getAsDouble();
        }

        double lon = -1;
        if (obj.has("lon") && !(obj.get("lon") instanceof JsonNull)) {
            lon = obj.get("lon").getAsDouble();
        }

        double value = -1;
        if (obj.has("value") && !(obj.get("value") instanceof JsonNull)) {
            value = obj.get("value").getAsDouble();
        }

        double speedKmh = -1;
        if (obj.has("speed_kmh") && !(obj.get("speed_kmh") instanceof JsonNull)) {
            speedKmh = obj.get("speed_kmh").getAsDouble();
        }

        double speedLimitKmh = -1;
        if (obj.has("speed_limit_kmh") && !(obj.get("speed_limit_kmh") instanceof JsonNull)) {
            speedLimitKmh = obj.get("speed_limit_kmh").getAsDouble();
        }

        boolean severe = false;
        if (obj.has("severe") && !(obj.get("severe") instanceof JsonNull)) {
            severe = obj.get("severe").getAsBoolean();
        }

        boolean minor = false;
        if (obj.has("minor") && !(obj.get("minor") instanceof JsonNull)) {
            minor = obj.get("minor").getAsBoolean();
        }
        float durationSec = -1;
        if (obj.has("duration_sec") && !(obj.get("duration_sec") instanceof JsonNull)) {
            durationSec = obj.get("duration_sec").getAsFloat();
        }

        float speedDeltaKmh = -1;
        if (obj.has("speed_delta_kmh") && !(obj.get("speed_delta_kmh") instanceof JsonNull)) {
            speedDeltaKmh = obj.get("speed_delta_kmh").getAsFloat();
        }

        float durationForSpeedDelta = -1;
        if (obj.has("duration_for_speed_delta_sec") && !(obj.get("duration_for_speed_delta_sec") instanceof JsonNull)) {
            durationForSpeedDelta = obj.get("duration_for_speed_delta_sec").getAsFloat();
        }

        float turnDps = -1;
        if (obj.has("turn_dps") && !(obj.get("turn_dps") instanceof JsonNull)) {
            turnDps = obj.get("turn_dps").getAsFloat();
        }

        // A missing event_type stays -1, which MapEvent maps to UNKNOWN while keeping -1 as
        // rawEventId.
        int apiType = -1;
        if (obj.has("event_type") && !(obj.get("event_type") instanceof JsonNull)) {
            apiType = obj.get("event_type").getAsInt();
        }

        // The argument order must follow the MapEvent constructor exactly, with obj last as the
        // verbatim json.
        return new MapEvent(tsDate, lat, lon, value, speedKmh, speedLimitKmh, severe, minor, durationSec, speedDeltaKmh, durationForSpeedDelta, turnDps, apiType, obj);
    }
}
