/*
 * Builds the Gson setup the SDK uses for JSON: custom adapters for dates, time zones, server error
 * codes, log chunk descriptors, string-keyed maps and locations, plus underscore field naming.
 * getGson is the usual entry point, and getBuilder lets a caller add settings before creating an
 * instance.
 */
package com.talvario.sdk.util;

import com.talvario.sdk.internal.types.LogChunkDesc;
import com.talvario.sdk.internal.types.LogChunkDescDeserializer;
import com.talvario.sdk.internal.types.MapDoubleAsIntDeserializer;
import com.talvario.sdk.tuple.Location;
import com.talvario.sdk.tuple.LocationDeserializer;
import com.talvario.sdk.tuple.LocationSerializer;
import com.talvario.sdk.types.AppServerErrorCode;
import com.talvario.sdk.types.AppServerErrorCodeDeserializer;
import com.talvario.sdk.types.DateDeserializer;
import com.talvario.sdk.types.DateSerializer;
import com.talvario.sdk.types.TimeZoneDeserializer;
import com.talvario.sdk.types.TimeZoneSerializer;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public class GsonHelper
{

    /**
     * @return a builder with the SDK's type adapters and underscore field naming registered
     */
    public static GsonBuilder getBuilder()
    {
        GsonBuilder gsonBuilder = new GsonBuilder();
        // Date, TimeZone and Location each get a separate deserializer and serializer
        // registration, one for reading and one for writing, so both directions go through SDK
        // code.
        gsonBuilder.registerTypeAdapter(Date.class, new DateDeserializer());

        gsonBuilder.registerTypeAdapter(Date.class, new DateSerializer());

        gsonBuilder.registerTypeAdapter(TimeZone.class, new TimeZoneDeserializer());
        gsonBuilder.registerTypeAdapter(TimeZone.class, new TimeZoneSerializer());

        gsonBuilder.registerTypeAdapter(AppServerErrorCode.class, new AppServerErrorCodeDeserializer());

        gsonBuilder.registerTypeAdapter(LogChunkDesc.class, new LogChunkDescDeserializer());
        // The anonymous TypeToken subclass keeps the generic type Map<String, Object>, so the map
        // deserializer applies to that parameterized type.
        Type typeOfHashMap = new TypeToken<Map<String, Object>>() {
        }.getType();
        gsonBuilder.registerTypeAdapter(typeOfHashMap, new MapDoubleAsIntDeserializer());

        gsonBuilder.registerTypeAdapter(Location.class, new LocationSerializer());
        gsonBuilder.registerTypeAdapter(Location.class, new LocationDeserializer());

        // Field names map to lower case with underscores, so a field named errorCode reads and
        // writes the JSON key error_code.
        FieldNamingPolicy object = FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES;
        Objects.requireNonNull(object);
        gsonBuilder.setFieldNamingPolicy(object);
        return gsonBuilder;
    }

    public static Gson getGson()
    {
        // Each call builds a new Gson from a fresh builder, so callers that parse often can keep
        // the returned instance.
        return getBuilder().create();
    }
}
