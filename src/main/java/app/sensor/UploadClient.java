/*
 * Suspending contract that uploads raw bytes under a name and resumes with an UploadResult.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadResult;

import kotlin.coroutines.Continuation;

public interface UploadClient {

    Object uploadBytes(byte[] bytes, String name, Continuation<? super UploadResult> continuation);
}
