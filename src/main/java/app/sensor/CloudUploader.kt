package app.sensor

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Sends one packed chunk to the upload endpoint under its file name (RetryingUploader classifies
 * the outcome). The API client is created on first use only.
 */
class CloudUploader(
    private val uploadApi: dagger.Lazy<UploadApi>,
    private val versionInfo: DeviceInfoProvider,
    private val wifiInfo: EnabledCheck,
) {
    suspend fun uploadBytes(bytes: ByteArray, name: String) {
        val body = bytes.toRequestBody("application/octet-stream".toMediaType())
        uploadApi.get().uploadFile(name, body)
    }
}
