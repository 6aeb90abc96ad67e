/*
 * Suspends while the owner's pipeline assembly runs with the given recording config.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecordingConfig
import app.sensor.SensorEngineManager

internal class UploadCoroutine(
    private val owner: SensorEngineManager,
    private val request: RecordingConfig,
) {
    suspend fun execute() {
        owner.pipelineAssembly.run(request)
    }
}
