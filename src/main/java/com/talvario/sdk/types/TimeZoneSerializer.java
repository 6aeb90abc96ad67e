/*
 * Gson serializer that writes a TimeZone as its id string, the form TimeZoneDeserializer reads
 * back.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.util.TimeZone;

/**
 * Writes a time zone as its id.
 */
public class TimeZoneSerializer implements JsonSerializer<TimeZone> {
    @Override
    public JsonElement serialize(TimeZone src, Type typeOfSrc, JsonSerializationContext context) {
        // Only the id is written, not offsets or rules, so reading the zone back depends on
        // TimeZone knowing that id.
        return new JsonPrimitive(src.getID());
    }
}
