package app.sensor;

import app.core.VoidResult;
import app.http.BodyParam;
import app.http.HeaderParam;
import app.http.PathParam;
import app.http.PostRequest;

import kotlin.coroutines.Continuation;

public interface SensorUploadApi {
    public static final String deviceIdParam = "device_id";
    public static final Placeholder factory = Placeholder.INSTANCE;

    /**
     * The device_id placeholder in the path is filled from deviceId. deviceIdParam names the same
     * placeholder.
     */
    @PostRequest("sensor-upload/v1/device/{device_id}/heartbeat")
    Object sendHeartbeat(@HeaderParam("Content-Type") String contentType, @PathParam("device_id") String deviceId, @BodyParam okhttp3.P_2 body, Continuation<? super VoidResult> continuation);
}
