package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Start-time routine of [CollectorLauncher]: serves model download and cancel requests for the
 * life of the engine.
 */
internal class MaintenanceRoutine(private val owner: SensorEngineController) {
    suspend operator fun invoke() {
        owner.modelDownloadScheduler.flush()
    }
}
