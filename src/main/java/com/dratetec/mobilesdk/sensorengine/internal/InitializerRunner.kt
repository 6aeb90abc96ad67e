package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickMaintenanceTask

/**
 * Suspends until the tick file upload returns.
 */
internal suspend fun TickMaintenanceTask.runInitializer() {
    allTickFilesUploader.upload()
}
