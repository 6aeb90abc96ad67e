/*
 * Packs strings into MessagePack, and sends the exact text NaN as a floating NaN so a reader gets
 * a number instead of a string. A shared PackerFactory is kept in a static field.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import app.serialize.TypedSerializer;

import java.io.IOException;

public final class NanAwareStringAdapter extends TypedSerializer<String> {
    public static final PackerFactory instance = new PackerFactory(1);

    public NanAwareStringAdapter(org.msgpack.core.MessagePacker packer) {
        super(packer);
    }

    // The string "NaN" is written as a double NaN, anything else as a string.
    @Override
    public final void serialize(org.msgpack.core.MessagePacker packer, String value) throws IOException {
        Intrinsics.checkNotNullParameter(packer, "packer");
        // The match is exact and case-sensitive, so nan or NAN is still packed as a string.
        if (Intrinsics.areEqual(value, "NaN")) {
            packer.packDouble(Double.NaN);
        } else {
            packer.packString(value);
        }
    }
}
