/*
 * Gson deserializer that reads start_offset and length from a JSON object into a new LogChunkDesc,
 * whose currentOffset then starts at startOffset.
 */
package com.talvario.sdk.internal.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public class LogChunkDescDeserializer implements JsonDeserializer {
    @Override
    public LogChunkDesc deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext jsonDeserializationContext) {
        JsonObject jsonObject = jsonElement.getAsJsonObject();
        // A missing key makes get return null, so the next call throws NullPointerException; a
        // non-object input already throws IllegalStateException at getAsJsonObject.
        long startOffset = jsonObject.get("start_offset").getAsLong();
        int length = jsonObject.get("length").getAsInt();
        return new LogChunkDesc(startOffset, length);
    }
}
