/*
 * Writes every Date through Gson as a UTC timestamp string with milliseconds and a literal Z
 * suffix.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Writes dates as ISO 8601 UTC date-times with milliseconds, e.g. 2024-05-01T12:00:00.000Z.
 */
public class DateSerializer implements JsonSerializer<Date> {
    @Override
    public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
        // A new formatter on each call means no formatter state is shared, and the zone is forced
        // to UTC so the literal Z holds whatever the device zone is.
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        return new JsonPrimitive(f.format(src));
    }
}
