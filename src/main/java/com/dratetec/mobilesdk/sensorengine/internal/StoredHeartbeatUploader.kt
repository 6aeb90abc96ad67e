package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatUploader
import app.sensor.SdkLogger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.sync.withLock

internal class StoredHeartbeatUploader(private val uploader: HeartbeatUploader) {
    /**
     * Holding the uploader's mutex keeps loading and uploading atomic, so two runs cannot send the
     * same stored heartbeats twice.
     */
    suspend fun run(scope: CoroutineScope) = uploader.uploadMutex.withLock {
        val storedHeartbeats = uploader.heartbeatRepository.loadHeartbeats()
        // An empty store only logs a warning; nothing is sent and no retry starts.
        if (storedHeartbeats.isEmpty()) {
            SdkLogger.instance.logWarn(
                scope::class.java.simpleName,
                "No heartbeats to upload.",
                emptyMap(),
                null,
            )
        } else {
            uploader.uploadWithRetry(storedHeartbeats)
        }
    }
}
