/*
 * Gson deserializer that turns a JSON time zone id string into a TimeZone, the reverse of
 * TimeZoneSerializer.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.TimeZone;

/**
 * Reads a time zone from its id, e.g. "Europe/London".
 */
public class TimeZoneDeserializer implements JsonDeserializer<TimeZone> {
    @Override
    public TimeZone deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        // A missing or JSON null value gives null, and an id that TimeZone does not know gives
        // GMT.
        return json == null || json.isJsonNull() ? null : TimeZone.getTimeZone(json.getAsString());
    }
}
