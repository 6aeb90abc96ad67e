/*
 * Turns a crash event map into Gson JSON after removing infinite Float and Double values at every
 * nesting level. format cleans the top-level map. sanitizeMap and sanitizeList drop infinite
 * entries, then pass each kept value to sanitizeValue, which recurses into nested maps, lists and
 * object arrays. Each dropped entry is logged at verbose level through SdkLogger. NaN values pass
 * the checks and go to the Gson adapters registered for Double and Float.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;

public final class CrashEventSerializer implements ParamsFormatter {

    /**
     * Built once in the constructor and reused for every format call.
     */
    public final com.google.gson.Gson gson;

    public CrashEventSerializer() {
        final com.google.gson.GsonBuilder gsonBuilder = new com.google.gson.GsonBuilder();

        Type doubleType = new TypeToken<Double>() { }.getType();
        // Double and Float each get their own adapter instance, built with 0 and 1 respectively.
        gsonBuilder.registerTypeAdapter(doubleType, new NaNAwareNumberSerializer(0));

        Type floatType = new TypeToken<Float>() { }.getType();
        gsonBuilder.registerTypeAdapter(floatType, new NaNAwareNumberSerializer(1));

        // With serializeNulls, a map entry whose value is null is written as JSON null instead of
        // being left out.
        gsonBuilder.serializeNulls();
        this.gson = gsonBuilder.create();
    }

    @Override
    public final String format(Map event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // sanitizeMap builds a new map, so the caller's event is not changed.
        Map sanitizedEvent = sanitizeMap(event);

        String json = gson.toJson(sanitizedEvent);
        Intrinsics.checkNotNullExpressionValue(json, "toJson(...)");
        return json;
    }

    /**
     * Any value that is not a Map, List or Object[] is returned as is. This includes primitive
     * arrays such as double[], because they are not instances of Object[].
     */
    public final Object sanitizeValue(Object value) {
        if (value instanceof Map) {
            return sanitizeMap((Map) value);
        }

        if (value instanceof List) {
            return sanitizeList((List) value);
        }

        if (value instanceof Object[]) {
            // An object array becomes a list before cleaning, so its infinite elements are dropped
            // just like those of a List.
            return sanitizeList(kotlin.collections.ArraysKt.toList((Object[]) value));
        }

        return value;
    }

    public final List sanitizeList(List list) {
        ArrayList sanitized = new ArrayList();

        // Only direct Float or Double elements are tested, so an Integer or a nested list passes
        // this check. Example: [1.0, Infinity, 2] keeps 1.0 and 2 and logs the Infinity.
        for (Object item : list) {
            boolean infinite = false;
            if (item instanceof Number) {
                Number number = (Number) item;
                if (number instanceof Float) {
                    infinite = Float.isInfinite(number.floatValue());
                } else if (number instanceof Double) {
                    infinite = Double.isInfinite(number.doubleValue());
                }
            }

            if (infinite) {
                Map details = kotlin.collections.MapsKt.hashMapOf(new kotlin.Pair("value", String.valueOf(item)));
                SdkLogger.instance.logVerbose(CrashEventSerializer.class.getSimpleName(), "Crash event serialization trims list value", details, null);
            }

            if (!infinite) {
                sanitized.add(item);
            }
        }

        // The second pass runs only over elements that were kept, sending each one through
        // sanitizeValue so nested maps and lists are cleaned too.
        ArrayList sanitizedValues = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sanitized, 10));

        for (Object element : sanitized) {
            sanitizedValues.add(sanitizeValue(element));
        }

        // Returns a new list, never the input list.
        return kotlin.collections.CollectionsKt.toList(sanitizedValues);

    }

    public final Map sanitizeMap(Map map) {
        LinkedHashMap filtered = new LinkedHashMap();

        // Only values are tested, not keys. {"speed": Infinity} is removed and logged with both
        // key and value, while {"speed": NaN} is kept.
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            Object key = entry.getKey();
            Object value = entry.getValue();
            boolean infinite = false;
            if (value instanceof Number) {
                Number number = (Number) value;
                if (number instanceof Float) {
                    infinite = Float.isInfinite(number.floatValue());
                } else if (number instanceof Double) {
                    infinite = Double.isInfinite(number.doubleValue());
                }
            }

            if (infinite) {
                Map details = kotlin.collections.MapsKt.mapOf(new Pair[]{new Pair<>("key", String.valueOf(key)), new Pair<>("value", String.valueOf(value))});
                SdkLogger.instance.logVerbose(CrashEventSerializer.class.getSimpleName(), "Crash event serialization trims key", details, null);
            }

            if (!infinite) {
                // A LinkedHashMap keeps the input map's iteration order for the second pass and
                // for the JSON output.
                filtered.put(entry.getKey(), entry.getValue());
            }
        }

        ArrayList pairs = new ArrayList(filtered.size());

        for (Map.Entry entry : (Set<Map.Entry>) filtered.entrySet()) {
            Object key = entry.getKey();
            Object value = sanitizeValue(entry.getValue());
            pairs.add(new Pair(key, value));
        }

        // Pairs are built in filtered order. Their keys all come from one map, so none repeats
        // when they are turned back into a map.
        return kotlin.collections.MapsKt.toMap(pairs);
    }
}
