/*
 * Gson deserializer that converts JSON into plain Java maps, lists, strings, booleans and numbers,
 * recursing through nested arrays and objects. Unlike Gson's default mapping to Double,
 * whole-number values become Long, and fractional ones stay Double. Nested results keep the same
 * conversion at every depth.
 */
package com.talvario.sdk.internal.types;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.internal.LinkedTreeMap;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class MapDoubleAsIntDeserializer implements JsonDeserializer<Map<String, Object>> {

    @Override
    public Map<String, Object> deserialize(JsonElement jsonElement, Type type,
                                           JsonDeserializationContext jsonDeserializationContext) {
        // The cast is checked only against Map. A top-level array yields a List and a primitive
        // yields a value, and either throws ClassCastException here, while JSON null passes
        // through as null.
        return (Map<String, Object>) read(jsonElement);
    }


    // whole-number values come back as Long, other numbers as Double
    public Object read(JsonElement in) {
        // Arrays become ArrayLists in element order, with each element converted by the same
        // rules.
        if (in.isJsonArray()) {
            List<Object> list = new ArrayList<Object>();
            for (JsonElement element : in.getAsJsonArray()) {
                list.add(read(element));
            }
            return list;
        }
        if (in.isJsonObject()) {
            // LinkedTreeMap keeps insertion order, so keys come out in the order the JSON lists
            // them.
            Map<String, Object> map = new LinkedTreeMap<String, Object>();
            for (Map.Entry<String, JsonElement> entry : in.getAsJsonObject().entrySet()) {
                map.put(entry.getKey(), read(entry.getValue()));
            }
            return map;
        }
        if (in.isJsonPrimitive()) {
            JsonPrimitive prim = in.getAsJsonPrimitive();
            if (prim.isBoolean()) {
                return prim.getAsBoolean();
            } else if (prim.isString()) {
                return prim.getAsString();
            } else if (prim.isNumber()) {
                Number number = prim.getAsNumber();
                // A number is returned as Long when its value equals its long value, for example
                // 3.0 gives 3L while 3.5 stays 3.5.
                if (number.doubleValue() == number.longValue()) {
                    return number.longValue();
                }
                return number.doubleValue();
            }
        }
        // JsonNull, and any element that matches none of the branches above, yields null.
        return null;
    }

}
