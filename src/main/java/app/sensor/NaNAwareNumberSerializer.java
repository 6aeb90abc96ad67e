/*
 * Gson serializer for boxed floating-point values that writes NaN as JSON null and any other
 * value, infinities included, as a JSON number. kind 0 handles Double and any other kind handles
 * Float.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public final class NaNAwareNumberSerializer implements JsonSerializer {

    public final int kind;

    public NaNAwareNumberSerializer(int i) {
        this.kind = i;
    }

    @Override
    public final JsonElement serialize(Object value, Type type, JsonSerializationContext context) {
        switch (this.kind) {
            case 0:
                // A null value fails this check with NullPointerException, and a value of the
                // other boxed type fails the cast.
                Intrinsics.checkNotNull((Double) value);
                return !Double.isNaN(((Double) value).doubleValue()) ? new JsonPrimitive((Double) value) : JsonNull.INSTANCE;
            default:
                Intrinsics.checkNotNull((Float) value);
                return !Float.isNaN(((Float) value).floatValue()) ? new JsonPrimitive((Float) value) : JsonNull.INSTANCE;
        }
    }

}
