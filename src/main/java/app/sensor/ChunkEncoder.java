/*
 * Serializes an UploadChunk into gzip-compressed MessagePack bytes. serialize first turns the
 * chunk into a Gson JSON tree. A JsonFieldWriter from one of two RecordingSessionFactory instances
 * then walks that tree through a MessagePacker. The packer writes into a GZIPOutputStream over a
 * buffered in-memory stream. The boolean argument alone picks the factory, so both paths share the
 * same Gson setup and compression.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.internal.bind.JsonTreeWriter;
import org.msgpack.core.buffer.MessageBuffer;

public final class ChunkEncoder implements ChunkSerializer {

    public final RecordingSessionFactory eventDataPackerFactory;
    public final RecordingSessionFactory defaultPackerFactory;
    /**
     * Built with serializeNulls, so null fields of the chunk stay in the JSON tree as JSON null
     * entries instead of being dropped.
     */
    public final Gson gson;

    public ChunkEncoder(RecordingSessionFactory eventDataPackerFactory, RecordingSessionFactory defaultPackerFactory) {
        this.eventDataPackerFactory = eventDataPackerFactory;
        this.defaultPackerFactory = defaultPackerFactory;

        GsonBuilder jSONBuilder = new GsonBuilder();
        jSONBuilder.serializeNulls();
        this.gson = jSONBuilder.create();
    }

    // Writes the chunk's JSON tree as MessagePack into a gzip stream; each stream is closed in reverse order.
    @Override
    public final byte[] serialize(UploadChunk chunk, boolean usesDefaultStructure) throws IOException {
        // true selects defaultPackerFactory and false selects eventDataPackerFactory.
        RecordingSessionFactory packerFactory = usesDefaultStructure ? this.defaultPackerFactory : this.eventDataPackerFactory;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(byteArrayOutputStream);
            try {
                GZIPOutputStream gzipOutputStream = new GZIPOutputStream(bufferedOutputStream, false);
                try {
                    org.msgpack.core.MessagePack.PackerConfig config = org.msgpack.core.MessagePack.DEFAULT_PACKER_CONFIG;
                    org.msgpack.core.MessagePacker packer = config.newPacker(gzipOutputStream);
                    try {
                        JsonTreeWriter treeWriter = new JsonTreeWriter();
                        // Serializing into a JsonTreeWriter yields an in-memory JsonElement rather
                        // than text, which the packer writer can traverse.
                        this.gson.toJson(chunk, UploadChunk.class, treeWriter);
                        JsonElement jSONChunk = treeWriter.get();
                        JsonFieldWriter packFactory = packerFactory.create(packer);
                        // Throws NullPointerException if the tree writer produced no element,
                        // before anything is packed.
                        Intrinsics.checkNotNull(jSONChunk);
                        packFactory.writeValue(jSONChunk, null);
                    } catch (Throwable th) {
                        kotlin.io.CloseableKt.closeFinally(packer, th);
                        throw th;
                    }
                    // Closing the packer first pushes its buffered bytes into the gzip stream, the
                    // gzip close then writes the trailer, and the buffered close flushes all of it
                    // into the byte array.
                    kotlin.io.CloseableKt.closeFinally(packer, null);
                } catch (Throwable th) {
                    kotlin.io.CloseableKt.closeFinally(gzipOutputStream, th);
                    throw th;
                }
                kotlin.io.CloseableKt.closeFinally(gzipOutputStream, null);
            } catch (Throwable th) {
                kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, th);
                throw th;
            }
            kotlin.io.CloseableKt.closeFinally(bufferedOutputStream, null);
        } catch (Throwable th) {
            kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, th);
            throw th;
        }
        kotlin.io.CloseableKt.closeFinally(byteArrayOutputStream, null);
        // Read only after every close, since earlier the gzip trailer and bytes held by the packer
        // or buffer would be missing; closing a ByteArrayOutputStream keeps its contents.
        byte[] byteArray = byteArrayOutputStream.toByteArray();
        Intrinsics.checkNotNullExpressionValue(byteArray, "toByteArray(...)");
        return byteArray;
    }
}
