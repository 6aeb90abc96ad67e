package app.sensor;

import adapters.PackingAdapter;

import com.google.gson.k_2;

import java.io.IOException;

import keys.FieldKeys;
import packing.ValuePacker;

/**
 * Serializes values field by field: keys listed in FieldKeys.specialKeys take the special packing
 * path, all other keys the regular one.
 */
public final class TypedValueAdapter extends PackingAdapter {
    public static final PackerFactory FACTORY = new PackerFactory(0);

    public TypedValueAdapter(ValuePacker packer) {
        super(packer);
    }

    @Override
    public final void writeField(ValuePacker packer, String key, k_2 element) throws IOException {
        Checks.checkNotNullParameter(packer, "packer");
        // A key that is not in the list, including null, falls through to packRegular.
        if (kotlin.collections.n_2.G1(FieldKeys.specialKeys, key)) {
            packer.packSpecial(element.c());
            return;
        }
        packer.packRegular(element.j());
    }
}
