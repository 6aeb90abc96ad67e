/*
 * Gson serializer for LocationTuple that first writes the tuple into a JSON tree with its own Gson
 * instance and then edits that tree before returning it. A separate plain Gson, not the context,
 * is used, so the tuple goes through Gson's default reflection and does not come back into this
 * serializer.
 */
package com.dratetec.mobilesdk.sensorengine.internal.processors.filterengine;


import kotlin.jvm.internal.Intrinsics;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeWriter;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.LocationTuple;

import java.lang.reflect.Type;

public final class LocationTupleSerializer implements JsonSerializer {
    public final Gson gson = new Gson();

    @Override
    public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
        // Any src that is not a LocationTuple fails here with a ClassCastException before the null
        // checks run.
        LocationTuple tuple = (LocationTuple)src;
        Intrinsics.checkNotNullParameter(tuple, "src");
        Intrinsics.checkNotNullParameter(typeOfSrc, "typeOfSrc");
        Intrinsics.checkNotNullParameter(context, "context");
        Gson gson = this.gson;
        gson.getClass();
        JsonTreeWriter writer = new JsonTreeWriter();
        gson.toJson(tuple, LocationTuple.class, writer);
        JsonObject json = writer.get().getAsJsonObject();
        // GPS tuples are written without their "source" member.
        if (tuple.isGPS()) {
            json.remove("source");
        }
        return json;
    }
}
