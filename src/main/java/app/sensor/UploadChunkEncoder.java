/*
 * Encodes an upload chunk to bytes and passes a flag through to the implementation.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk;

public interface UploadChunkEncoder {
    byte[] encode(UploadChunk uploadChunk, boolean flag);
}
