/*
 * Suspending contract that turns a list of data batches into UploadPoints, delivered through the
 * Continuation.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch;
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadPoints;

import java.util.List;

import kotlin.coroutines.Continuation;

public interface UploadPointsFactory {

    Object uploadBatches(List<DataBatch> data, Continuation<? super UploadPoints> continuation);
}
