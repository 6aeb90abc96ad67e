/*
 * Gson serializer for Location that writes all fields with lower_case_with_underscores names into
 * a JSON tree, then drops "source" when isGPS() is true. The deserializer fills a missing "source"
 * back in from the "gps" field.
 */
package com.talvario.sdk.tuple;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.JsonObject;

import java.lang.reflect.Type;

public final class LocationSerializer implements JsonSerializer<Location> {

  @Override
  public JsonElement serialize(final Location location, final Type type, final JsonSerializationContext context) {
    // A separate Gson without this serializer avoids recursing into serialize().
    Gson gson = new GsonBuilder().setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();
    Class<Location> classOfLocation = Location.class;
    JsonTreeWriter writer = new JsonTreeWriter();
    gson.toJson(location, classOfLocation, writer);
    JsonObject jsonObject = writer.get().getAsJsonObject();
    if (location.isGPS()) {
      JsonElement sourceElement = jsonObject.remove("source");
    }
    return jsonObject;
  }

}
