package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.UploadContext;

/**
 * Supplies the UploadContext for an upload through a single getter.
 */
public interface UploadContextProvider {
    UploadContext getUploadContext();
}
