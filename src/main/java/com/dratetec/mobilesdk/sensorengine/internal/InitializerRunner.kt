package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickMaintenanceTask

/**
 * Suspends until the tick file upload returns.
 */
internal suspend fun TickMaintenanceTask.runInitializer() {
    allTickFilesUploader.upload()
}

/**
 * The block TickMaintenanceTask.uploadAllTickFiles hands to its TaskRunner: runs
 * [runInitializer] for [owner].
 */
internal class InitializerRunner(
    private val owner: TickMaintenanceTask,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        owner.runInitializer()
    }
}
