package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SdkLogger
import app.sensor.PeriodicTickFileUploader
import kotlinx.coroutines.CoroutineScope

/** Uploads all ready tick files and logs upload failures without failing the caller. */
internal class TickFileUploadTask(
    private val uploader: PeriodicTickFileUploader,
) {
    suspend fun run(scope: CoroutineScope) {
        try {
            // Any Throwable, cancellation included, is logged and swallowed, so upload failures
            // never reach the caller.
            uploader.tickFileUploadFacade.uploadAllTickFiles()
        } catch (e: Throwable) {
            SdkLogger.instance.logError(
                scope::class.java.simpleName,
                "Upload failure",
                emptyMap(),
                e,
            )
        }
    }
}
