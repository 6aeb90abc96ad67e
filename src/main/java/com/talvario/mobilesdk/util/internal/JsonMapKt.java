package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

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
    Intrinsics.checkNotNullParameter(jsonObject, "<this>");
    Map<String, Object> linkedHashMap = new LinkedHashMap<>();
    Iterator<String> keys = jsonObject.keys();
    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
    while (keys.hasNext()) {
      String next = keys.next();
      // Keys that are absent or hold JSONObject.NULL are dropped, so the map never contains null
      // values.
      if (!jsonObject.isNull(next)) {
        Intrinsics.checkNotNull(next);
        Object value = jsonObject.get(next);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        linkedHashMap.put(next, value);
      }
    }
    return linkedHashMap;
  }
}
