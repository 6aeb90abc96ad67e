/*
 * Copies the top-level entries of a JSONObject into an insertion-ordered map, skipping keys whose
 * value is null or JSONObject.NULL.
 */
package com.talvario.mobilesdk.util.internal;

import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonMapKt {

  public static final Map<String, Object> toMap(JSONObject jsonObject) throws JSONException {
    Intrinsics.checkNotNullParameter(jsonObject, "<this>");
    Map<String, Object> map = new LinkedHashMap<>();
    Iterator<String> keys = jsonObject.keys();
    Intrinsics.checkNotNullExpressionValue(keys, "keys(...)");
    while (keys.hasNext()) {
      String key = keys.next();
      if (!jsonObject.isNull(key)) {
        Intrinsics.checkNotNull(key);
        // Values are stored as returned, so nested objects and arrays stay JSONObject and
        // JSONArray instead of being converted.
        Object value = jsonObject.get(key);
        Intrinsics.checkNotNullExpressionValue(value, "get(...)");
        map.put(key, value);
      }
    }
    return map;
  }
}
