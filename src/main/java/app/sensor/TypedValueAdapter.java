package app.sensor;

import kotlin.jvm.internal.Intrinsics;


import java.io.IOException;

import keys.FieldKeys;

/**
 * Serializes values field by field: keys listed in FieldKeys.specialKeys take the special packing
 * path, all other keys the regular one.
 */
public final class TypedValueAdapter extends PackingAdapter {
    public static final PackerFactory FACTORY = new PackerFactory(0);

    public TypedValueAdapter(org.msgpack.core.MessagePacker packer) {
        super(packer);
    }

    @Override
    public final void writeField(org.msgpack.core.MessagePacker packer, String key, com.google.gson.JsonElement element) throws IOException {
        Intrinsics.checkNotNullParameter(packer, "packer");
        // A key that is not in the list, including null, falls through to packRegular.
        if (kotlin.collections.ArraysKt.contains(FieldKeys.specialKeys, key)) {
            packer.packSpecial(element.c());
            return;
        }
        packer.packRegular(element.j());
    }
}
