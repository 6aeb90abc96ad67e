/*
 * Gson deserializer that reads the element as a string and maps it to an AppServerErrorCode
 * through fromKey. A JSON object or array makes getAsString throw.
 */
package com.talvario.sdk.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public class AppServerErrorCodeDeserializer implements JsonDeserializer<AppServerErrorCode> {

    @Override
    public AppServerErrorCode deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
        String enumName = json.getAsString();
        return AppServerErrorCode.fromKey(enumName);
    }
}
