package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.UploadCoordinator
import kotlinx.coroutines.CoroutineScope

/**
 * The shared upload body: pending recording data first, then the stored heartbeats, then every
 * ready tick file, one after another.
 */
internal class UploadAllBody(
    private val owner: UploadCoordinator,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        owner.uploader.upload()
        owner.heartbeatUploader.invoke()
        owner.tickFileUploadFacade.uploadAllTickFiles()
    }
}
