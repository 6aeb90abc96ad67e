/*
 * Gson deserializer for Location that first makes sure the JSON object has a "source" field,
 * deriving it from the "gps" field when absent, and then decodes with lower_case_with_underscores
 * field names. A "source" already present is kept as is.
 */
package com.talvario.sdk.tuple;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public final class LocationDeserializer implements JsonDeserializer<Location> {

  @Override
  public Location deserialize(final JsonElement json, final Type typeOfT, final JsonDeserializationContext context) {
    // Throws if the element is not a JSON object.
    JsonObject jsonObject = json.getAsJsonObject();
    boolean needsSource = !jsonObject.has("source");
    if (needsSource) {
      boolean hasValidGpsPayload = false;
      JsonElement gpsField = jsonObject.get("gps");
      if (gpsField != null) {
        hasValidGpsPayload = !gpsField.isJsonNull();
      }
      // A present non-null gps field gives NETLOC. A missing or null gps field gives GPS.
      final String source = hasValidGpsPayload ? "NETLOC" : "GPS";
      // This adds the field to the caller's tree, which is changed as well.
      jsonObject.add("source", new JsonPrimitive(source));
    }
    // A fresh Gson with no custom adapters is used, so decoding does not call back into this
    // deserializer.
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    Location location = (Location) gson.fromJson(jsonObject, TypeToken.get(typeOfT));
    return location;
  }

}
