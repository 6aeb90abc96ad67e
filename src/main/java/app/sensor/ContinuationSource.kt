/*
 * Uploads a file as a JSON request body to the upload service, keyed by the driver id from the
 * token flow. A null session or a null driver id throws MissingIdException before any request is
 * made.
 */
package app.sensor

import app.network.TokenSource
import com.dratetec.mobilesdk.sensorengine.internal.MissingIdException
import java.io.File
import kotlinx.coroutines.flow.first
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody.Companion.asRequestBody
import app.network.SessionInfo

internal class ContinuationSource(
    private val idProvider: TokenSource,
    private val tickFileApi: UploadService
) : FileUploader {

    override suspend fun upload(file: File) {
        val requestFile = file.asRequestBody("application/json; charset=utf-8".toMediaType())
        val driverId = fetchId()
        tickFileApi.uploadFile(
            driverId,
            file.name,
            requestFile
        )
    }

    private suspend fun fetchId(): String {
        // first() suspends until the token flow emits once and uses only that value; later token
        // changes are not awaited.
        return (idProvider.tokenFlow().first() as SessionInfo?)?.driverId ?: throw MissingIdException()
    }
}
