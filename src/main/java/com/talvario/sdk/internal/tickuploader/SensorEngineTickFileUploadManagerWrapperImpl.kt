/*
 * Exposes the Uploader through a blocking wrapper: each method runs its uploader call inside
 * runBlocking, so the calling thread waits until that call completes.
 */
package com.talvario.sdk.internal.tickuploader

import app.network.Uploader
import com.talvario.mobilesdk.core.internal.LogFacade
import kotlinx.coroutines.runBlocking

class SensorEngineTickFileUploadManagerWrapperImpl(
    private val sensorEngineTickFileUploadManager: Uploader
) : SensorEngineTickFileUploadManagerWrapper {

    override fun rotate(): String = runBlocking {
        sensorEngineTickFileUploadManager.fetchDeviceId() // the engine's rotate
    }

    /**
     * Reports the result as a flag: true when upload returns normally, false after logging any
     * thrown Exception.
     */
    override fun upload(): Boolean = runBlocking {
        try {
            sensorEngineTickFileUploadManager.upload()
            true
        } catch (e: Exception) {
            LogFacade.INSTANCE.logError(TAG, "Failed to upload files", emptyMap(), e)
            false

        }
    }

    companion object {
        private const val TAG = "TickFileUploaderImpl"
    }
}
