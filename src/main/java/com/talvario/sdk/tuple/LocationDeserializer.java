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
    JsonObject jsonObject = json.getAsJsonObject();
    // Adds a "source" member only when the JSON lacks one. An explicit source is always kept.
    boolean needsSource = !jsonObject.members.containsKey("source");
    if (needsSource) {
      boolean hasValidGpsPayload = false;
      JsonElement gpsField = jsonObject.x("gps");
      if (gpsField != null) {
        hasValidGpsPayload = !gpsField.a();
      }
      // A present gps field for which a() is false gives NETLOC. A missing gps field, or one for
      // which a() is true, gives GPS.
      final String source = hasValidGpsPayload ? "NETLOC" : "GPS";
      jsonObject.r(new JsonPrimitive(source), "source");
    }
    // This uses a fresh Gson instead of the context. Delegating through the context would call
    // this deserializer again for Location.
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    Location location = (Location) gson.fromJson(jsonObject, TypeToken.get(typeOfT));
    return location;
  }

}
