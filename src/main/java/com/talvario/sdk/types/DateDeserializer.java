/*
 * Turns the backend's date strings into Date objects by first trying epoch milliseconds and then
 * each text pattern in turn, and deserialize turns a miss into a Gson error.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Reads the backend's dates: ISO 8601 date-times (with or without milliseconds and zone), plain
 * dates, or epoch milliseconds.
 */
public class DateDeserializer implements JsonDeserializer<Date> {
    private static final String[] FORMATS = {
            "yyyy-MM-dd'T'HH:mm:ss.SSSXXX", "yyyy-MM-dd'T'HH:mm:ssXXX",
            "yyyy-MM-dd'T'HH:mm:ss.SSS", "yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"
    };

    /** The date in text, or null when no known form matches. */
    public static Date parse(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        // Nine or more digits, optionally negative, are read as epoch milliseconds, and shorter
        // digit runs go on to the patterns.
        if (text.matches("-?\\d{9,}")) {
            return new Date(Long.parseLong(text));
        }
        // Longer forms come first because parse accepts a match at the start of the text: tried
        // first, "yyyy-MM-dd" would take "2024-05-01T12:00:00" and drop the time.
        for (String format : FORMATS) {
            SimpleDateFormat f = new SimpleDateFormat(format, Locale.US);
            f.setLenient(false);
            // Forms without an XXX zone are read as UTC rather than in the device's zone.
            if (!format.endsWith("XXX")) {
                f.setTimeZone(TimeZone.getTimeZone("UTC"));
            }
            try {
                return f.parse(text);
            } catch (ParseException ignored) {
                // try the next form
            }
        }
        return null;
    }

    @Override
    public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        if (json == null || json.isJsonNull()) {
            return null;
        }
        Date date = parse(json.getAsString());
        // A non-null value that no form parses fails the whole Gson read, while JSON null just
        // leaves a null Date.
        if (date == null) {
            throw new JsonParseException("Unparseable date: " + json);
        }
        return date;
    }
}
