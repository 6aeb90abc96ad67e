/*
 * Static helpers for JSON-shaped data: maps with string keys, lists, numbers and other leaf
 * values. Before dictionaryToJson and arrayToJson build text with org.json, nullifyNonFinite walks
 * the structure and replaces NaN and infinite doubles with null, because JSON text has no form for
 * them. jsonValuesEqual, arraysEqual and dictionariesEqual call one another recursively to compare
 * such trees, and each turns any thrown error into false. parseJsonDictionary reads UTF-8 bytes
 * into a map with Gson, updateDictionaryMapped copies values under renamed keys, and logException
 * formats a throwable for a SensorFlowLogger.
 */
package com.talvario.sdk.sensorflow.jni;

import com.google.gson.stream.JsonReader;

import com.talvario.sdk.sensorflowinterface.SensorFlowLogLevel;
import com.talvario.sdk.sensorflowinterface.SensorFlowLogger;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class JniHelper {

    // Returns true for a non-finite double; inside maps and lists such values are replaced by null.
    public static boolean nullifyNonFinite(Object value) {
        // Only Double instances are tested. For a top-level Double the return value is the only
        // effect, since the method cannot replace its own argument, so the caller must act on
        // true.
        if (value instanceof Double) {
            return !Double.isFinite((Double) value);
        } else if (value instanceof Map) {
            @SuppressWarnings("unchecked")
            Map<String, Object> map = (Map<String, Object>) value;
            for (Map.Entry<String, Object> entry : map.entrySet()) {
                String key = entry.getKey();
                boolean shouldNullify = nullifyNonFinite(entry.getValue());
                if (shouldNullify) {
                    map.put(key, null);
                }
            }
            // Containers report false so their parent keeps them and only their non-finite leaves
            // change.
            return false;
        } else if (value instanceof List) {
            @SuppressWarnings("unchecked")
            List<Object> list = (List<Object>) value;
            // An index loop is used so that set(i) can replace the element in place.
            for (int i = 0; i < list.size(); i++) {
                boolean shouldNullify = nullifyNonFinite(list.get(i));
                if(shouldNullify) {
                    list.set(i, null);
                }
            }
            return false;
        } else {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    public static boolean jsonValuesEqual(Object a, Object b) {
        // Both null compare equal, and exactly one null compares unequal, before any method is
        // called on a.
        if (Objects.isNull(a) != Objects.isNull(b)) {
            return false;
        }
        if (Objects.isNull(a)) {
            return true;
        }
        try {
            if (a instanceof Number) {
                if (!(b instanceof Number)) {
                    return false;
                }
                // Numbers compare by double value, so Integer 1 and Double 1.0 are equal; this
                // matters because Gson parsing produces Double for every number.
                double aValue = ((Number) a).doubleValue();
                double bValue = ((Number) b).doubleValue();
                // Two NaN values count as equal
                return aValue == bValue || (Double.isNaN(aValue) && Double.isNaN(bValue));
            } else if (a instanceof Map) {
                return b instanceof Map &&
                        dictionariesEqual((Map<String, Object>) a, (Map<String, Object>) b);
            } else if (a instanceof List<?>) {
                // We use List<Object> instead of List<?> because a is Object and hence List<?>
                // could be incompatible with Java
                return b instanceof List<?> &&
                        arraysEqual((List<Object>) a, (List<Object>) b);
            } else {
                // Pray that equals does it right for everything we are interested in
                return a.equals(b);
            }
        } catch (Throwable ignored) {
            // Any exception, for example a failed cast inside a nested map, gives false instead of
            // propagating.
            return false;
        }
    }


    @SuppressWarnings("unused")
    public static String arrayToJson(List<Object> array) {
        // We copy the list here because we want to modify it
        final List<Object> copy = new ArrayList<>(array);
        // The copy is shallow: maps and lists nested inside it are still nullified in place in the
        // caller's structure.
        nullifyNonFinite(copy);
        return new JSONArray(copy).toString();
    }


    @SuppressWarnings("MoveVariableInsideIf")
    public static boolean arraysEqual(List<Object> a, List<Object> b) {
        try {
            // Equal sizes keep the two iterators in step, so bIt.next() never runs past its end.
            if (a.size() != b.size()) {
                return false;
            }
            Iterator<Object> aIt = a.iterator();
            Iterator<Object> bIt = b.iterator();

            while (aIt.hasNext()) {
                final Object aNext = aIt.next();
                final Object bNext = bIt.next();
                if (!jsonValuesEqual(aNext, bNext)) {
                    return false;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }


    @SuppressWarnings("unused")
    public static SensorFlowLogLevel createLogLevel(int ordinal) {
        // The ordinal indexes values() directly; a negative or too large value throws
        // ArrayIndexOutOfBoundsException.
        return SensorFlowLogLevel.values()[ordinal];
    }

    public static boolean dictionariesEqual(Map<String, Object> a, Map<String, Object> b) {
        try {
            // Equal key sets mean b.get() below returns null only for a key that b maps to null,
            // which then matches only a null in a.
            if (!a.keySet().equals(b.keySet())) {
                return false;
            }
            final Set<Map.Entry<String, Object>> entries = a.entrySet();

            for (Map.Entry<String, Object> entry : entries) {
                if (!jsonValuesEqual(entry.getValue(), b.get(entry.getKey()))) {
                    return false;
                }
            }
        } catch (Throwable ignored) {
            return false;
        }
        return true;
    }


    @SuppressWarnings("unused")
    public static List<String> dictionaryKeys(Map<String, Object> dictionary) {
        // Returns a snapshot, so later changes to the map do not show in the list.
        return new ArrayList<>(dictionary.keySet());
    }


    @SuppressWarnings("unused")
    public static String dictionaryToJson(Map<String, Object> dictionary, boolean isOutgoing) {
        // Outgoing maps are copied so the caller's top level is left as is; otherwise the nulls
        // are written into the passed map itself.
        if (isOutgoing) {
            dictionary = new HashMap<>(dictionary);
        }
        nullifyNonFinite(dictionary);
        return new JSONObject(dictionary).toString();
    }


    @SuppressWarnings("unused")
    public static void logException(SensorFlowLogger logger,
                             Object self, String methodName,
                             Throwable throwable) {
        // Without a logger nothing is logged and no exception is raised.
        if (Objects.isNull(logger)) return;
        final String exceptionClass = Objects.nonNull(throwable) ? throwable.getClass().getName() : "<unknown>";
        final String selfClass = Objects.nonNull(self) ? self.getClass().getName() : "<unknown>";
        // A throwable with no message adds the text "null" through string concatenation.
        final String msg = Objects.nonNull(throwable) ? throwable.getMessage() : "<unknown>";

        logger.logSensorFlow(SensorFlowLogLevel.ERROR, "",
                "Java exception " + exceptionClass + " in " + selfClass + "." + methodName + ". " + msg);
    }

    @SuppressWarnings("unused")
    public static Map<String, Object> parseJsonDictionary(byte[] bytes) {
        final Gson gson = new Gson();
        final Reader reader = new InputStreamReader(new ByteArrayInputStream(bytes), StandardCharsets.UTF_8);
        @SuppressWarnings("unchecked")
        Map<String, Object> map = (Map<String, Object>) gson.fromJson(new JsonReader(reader), TypeToken.get((Type) Map.class));
        return map;
    }

    public static void updateDictionaryMapped(Map<String, Object> to,
                                       Map<String, Object> from,
                                       Map<Object, Object> mappings) {

        for (Map.Entry<Object, Object> entry : mappings.entrySet()) {
            final Object fromKeyRaw = entry.getKey();
            final Object toKeyRaw = entry.getValue();
            // A mapping entry whose key or value is not a String is skipped.
            if (!(fromKeyRaw instanceof String) || !(toKeyRaw instanceof String)) continue;

            final String fromKey = (String)fromKeyRaw;
            final String toKey = (String)toKeyRaw;
            final Object fromValue = from.get(fromKey);
            // Missing or null source values never overwrite the target; with mappings {"a": "b"}
            // and from {"a": 1}, to gains "b" = 1 and keeps its other entries.
            if (fromValue != null) {
                to.put(toKey, fromValue);
            }
        }

    }

}
