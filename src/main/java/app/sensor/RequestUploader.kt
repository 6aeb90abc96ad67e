/*
 * Sends a batch of telemetry events as one JSON request. It reads the device id from the first
 * value of the token flow, serializes the batch with Gson, and posts the body through the lazily
 * created upload API.
 */
package app.sensor

import app.network.SessionInfo
import dagger.Lazy
import app.network.TokenSource
import com.google.gson.Gson
import com.dratetec.mobilesdk.sensorengine.internal.MissingDeviceIdException
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

internal class RequestUploader(
    private val api: Lazy<SensorUploadApi>,
    private val idProvider: TokenSource,
    private val gson: Gson,
) : EventSender {
    override suspend fun send(batch: List<TelemetryEvent>) {
        // A null session or a null device id aborts the send with MissingDeviceIdException before
        // any serialization or network call.
        val deviceId = (idProvider.tokenFlow().first() as SessionInfo?)?.deviceId ?: throw MissingDeviceIdException()
        val payload = gson.toJson(batch)
        val requestBody = payload.toRequestBody("application/json".toMediaType())
        // The Lazy API is only resolved here, so it is created on the first send rather than when
        // the uploader is built.
        api.get().sendHeartbeat(
            "application/json",
            deviceId,
            requestBody,
        )
    }
}
