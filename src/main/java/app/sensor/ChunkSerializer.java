/*
 * Contract that encodes an upload chunk to bytes, with a flag selecting the default structure; it
 * may throw IOException.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk;

import java.io.IOException;

public interface ChunkSerializer {
    byte[] serialize(UploadChunk uploadChunk, boolean usesDefaultStructure) throws IOException;
}
