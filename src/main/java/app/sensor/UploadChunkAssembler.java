/*
 * Suspends while turning a list of DataBatch records and their UploadSession into one UploadChunk,
 * which is delivered through the continuation or returned directly.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadChunk;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadSession;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UploadChunkAssembler {
    Object buildChunk(List<DataBatch> list, UploadSession uploadSession, Continuation<? super UploadChunk> continuation);
}
