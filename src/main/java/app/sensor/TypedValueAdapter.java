/*
 * Writes one JSON field into a MessagePack stream: keys in FieldKeys.specialKeys are packed as
 * 64-bit integers, all others as a double, boolean or string.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;


public final class TypedValueAdapter extends PackingAdapter {
    public static final PackerFactory FACTORY = new PackerFactory(0);

    public TypedValueAdapter(org.msgpack.core.MessagePacker packer) {
        super(packer);
    }

    @Override
    public final void writeField(org.msgpack.core.MessagePacker packer, String key, com.google.gson.JsonElement element) throws IOException {
        Intrinsics.checkNotNullParameter(packer, "packer");
        if (kotlin.collections.ArraysKt.contains(FieldKeys.specialKeys, key)) {
            // A fractional number is truncated here, so 12.7 packs as 12.
            packer.packLong(element.getAsLong());
            return;
        }
        // getAsJsonPrimitive throws IllegalStateException for objects, arrays and JSON null, so
        // only primitives reach packRegular.
        packRegular(packer, element.getAsJsonPrimitive());
    }

    // Numbers as doubles, booleans and strings as themselves.
    private static void packRegular(org.msgpack.core.MessagePacker packer, com.google.gson.JsonPrimitive value) throws IOException {
        if (value.isNumber()) {
            // Whole numbers become doubles too: 3 packs as 3.0.
            packer.packDouble(value.getAsDouble());
        } else if (value.isBoolean()) {
            packer.packBoolean(value.getAsBoolean());
        } else {
            packer.packString(value.getAsString());
        }
    }
}
