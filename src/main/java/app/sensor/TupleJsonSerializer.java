/*
 * Serializes a Tuple to a JSON string with one of two Gson instances: the one given as
 * gsonWithNulls when the tuple implements MarkerInterface, otherwise gsonNoNulls.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple;

import com.google.gson.Gson;
import com.google.gson.internal.bind.JsonTreeWriter;

import java.io.StringWriter;

public final class TupleJsonSerializer implements TupleFormatter {
    public final Gson gsonWithNulls;
    public final Gson gsonNoNulls;

    public TupleJsonSerializer(Gson gsonWithNulls, Gson gsonNoNulls) {
        Intrinsics.checkNotNullParameter(gsonWithNulls, "gsonWithNulls");
        Intrinsics.checkNotNullParameter(gsonNoNulls, "gsonNoNulls");
        this.gsonWithNulls = gsonWithNulls;
        this.gsonNoNulls = gsonNoNulls;
    }

    @Override
    public final String format(Tuple tuple) {
        Gson gson;
        Intrinsics.checkNotNullParameter(tuple, "tuple");
        boolean keepNulls = tuple instanceof MarkerInterface;
        Gson noNullsGson = this.gsonNoNulls;
        if (keepNulls) {
            gson = this.gsonWithNulls;
        } else {
            gson = noNullsGson;
        }
        StringWriter stringWriter = new StringWriter();
        gson.getClass();
        // Using the runtime class instead of Tuple means the fields declared by the concrete
        // subclass are written.
        Class<?> cls = tuple.getClass();
        JsonTreeWriter jsonTreeWriter = new JsonTreeWriter();
        // The tuple is first built as a JsonElement tree, and that tree is then written as text to
        // the StringWriter through a new JsonWriter.
        gson.toJson(tuple, cls, jsonTreeWriter);
        gson.toJson(jsonTreeWriter.get(), new com.google.gson.stream.JsonWriter(stringWriter));
        String string = stringWriter.toString();
        Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
        return string;
    }
}
