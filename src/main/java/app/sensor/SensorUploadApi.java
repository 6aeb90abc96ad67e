/*
 * Retrofit interface that posts a request body as a device's heartbeat. Retrofit places the device
 * id in the {device_id} path segment, and the caller supplies the Content-Type header.
 */
package app.sensor;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Path;
import retrofit2.http.POST;

import kotlin.coroutines.Continuation;

public interface SensorUploadApi {
    public static final String deviceIdParam = "device_id";
    public static final Placeholder factory = Placeholder.INSTANCE;

    @POST("sensor-upload/v1/device/{device_id}/heartbeat")
    Object sendHeartbeat(@Header("Content-Type") String contentType, @Path("device_id") String deviceId, @Body okhttp3.RequestBody body, Continuation<? super kotlin.Unit> continuation);
}
