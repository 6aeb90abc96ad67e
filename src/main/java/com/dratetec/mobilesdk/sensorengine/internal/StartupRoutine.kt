package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/**
 * Start-time routine of [CollectorLauncher]: runs the shutdown actions (a SuspendJob such as the
 * upload coordinator) once the engine starts.
 */
internal class StartupRoutine(private val owner: SensorEngineController) {
    suspend operator fun invoke() {
        UpdateTriggerLambda(owner)()
    }
}
