/*
 * Converts between string-keyed maps and JSON text using org.json, with JsonMapKt doing the
 * object-to-map step.
 */
package com.talvario.mobilesdk.core.internal;

import kotlin.jvm.internal.Intrinsics;

import com.talvario.mobilesdk.util.internal.JsonMapKt;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonConverter {

    public final String toJsonString(Map<String, ? extends Object> map) {
        Intrinsics.checkNotNullParameter(map, "map");
        return new JSONObject(map).toString();
    }

    /**
     * A null string yields null rather than an error; malformed JSON such as "{a:" surfaces as
     * JSONException even though the method declares no checked exception.
     */
    public final Map<String, Object> parseJsonToMap(String jsonString) {
        try {
            return jsonString != null ? JsonMapKt.toMap(new JSONObject(jsonString)) : null;
        } catch (JSONException e) {
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
