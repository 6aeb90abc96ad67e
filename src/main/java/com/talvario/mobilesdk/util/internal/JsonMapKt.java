package com.talvario.mobilesdk.util.internal;

import app.sensor.KotlinSupport;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapKt {

  /**
   * Copies the top-level entries in key order. Nested objects and arrays stay as JSON types.
   */
  public static final Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
    KotlinSupport.checkNotNullParameter(jsonObject, "<this>");
    Map<String, Object> linkedHashMap = new LinkedHashMap<>();
    Iterator<String> keys = jsonObject.keys();
    KotlinSupport.checkNotNullExpressionValue(keys, "keys(...)");
    while (keys.hasNext()) {
      String next = keys.next();
      // Keys that are absent or hold JSONObject.NULL are dropped, so the map never contains null
      // values.
      if (!jsonObject.isNull(next)) {
        KotlinSupport.checkNotNull(next);
        Object value = jsonObject.get(next);
        KotlinSupport.checkNotNullExpressionValue(value, "get(...)");
        linkedHashMap.put(next, value);
      }
    }
    return linkedHashMap;
  }
}
