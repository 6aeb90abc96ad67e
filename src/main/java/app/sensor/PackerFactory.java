/*
 * Builds the field writer for a MessagePack packer, choosing the writer class by the kind fixed at
 * construction.
 */
package app.sensor;



public final class PackerFactory implements RecordingSessionFactory {
    public final int kind;

    public PackerFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final JsonFieldWriter create(org.msgpack.core.MessagePacker packer) {
        // Kind 0 yields a TypedValueAdapter; every other kind, negatives included, yields a
        // NanAwareStringAdapter. Each call returns a new writer wrapping the given packer.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packer, "packer");
                return new TypedValueAdapter(packer);
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(packer, "packer");
                return new NanAwareStringAdapter(packer);
        }
    }
}
