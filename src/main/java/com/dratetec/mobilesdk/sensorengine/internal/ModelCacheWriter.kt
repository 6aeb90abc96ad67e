package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelDownloadRequest
import app.sensor.ModelDownloader
import app.sensor.SdkLogger
import app.sensor.TempDirectorySuccess
import kotlinx.coroutines.CoroutineScope
import okhttp3.ResponseBody
import java.io.File

/**
 * Writes the model to the directory and returns that directory, not the file path. The model file
 * name comes from the download request.
 */
internal class ModelCacheWriter(
    private val storage: ModelDownloader,
    private val response: ResponseBody,
    private val directory: String,
    private val model: ModelDownloadRequest,
    private val logData: Map<String, Any?>,
) {
    /**
     * Writes the downloaded model file to the cache directory and returns the cache path
     *
     * Creates the cache directory if it doesn't exist, then writes the downloaded file data
     * in chunks to the final file location. Logs success and returns the success result with the directory path.
     *
     * @return TempDirectorySuccess containing the cache directory path
     */
    fun write(scope: CoroutineScope): TempDirectorySuccess {
        // use closes the response stream even if the directory or file write throws.
        response.byteStream().use { inputStream ->
            val parent = File(directory)

            if (!parent.exists()) {
                parent.mkdirs()
            }

            val savedModel = File(directory, model.fileName)
            // outputStream() truncates any existing file with this name, so a repeat download
            // replaces the cached copy.
            savedModel.outputStream().use { fileOutputStream ->
                val buffer = ByteArray(8192)
                var bytesRead: Int
                // read returns -1 only at end of stream, and only bytesRead bytes are written, so
                // a short final read writes no leftover buffer bytes.
                while (inputStream.read(buffer).also { bytesRead = it } >= 0) {
                    fileOutputStream.write(buffer, 0, bytesRead)
                }
            }
        }

        SdkLogger.instance.logDebug(
            scope.javaClass.simpleName,
            "Successfully saved model to cache storage",
            logData.mapValues { it.value.toString() },
            null,
        )
        return TempDirectorySuccess(directory)
    }
}
