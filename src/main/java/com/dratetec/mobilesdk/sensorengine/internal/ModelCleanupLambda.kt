package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelSaver
import kotlinx.coroutines.CoroutineScope

/**
 * Records the save outcome of model [id] with the sensor flow after a failed save, so the model is
 * not taken as stored.
 */
internal class ModelCleanupLambda(
    private val saver: ModelSaver,
    private val id: Int,
    private val saved: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        saver.provideDatabase().onModelServiceDownloadCompleted(id, saved)
    }
}
