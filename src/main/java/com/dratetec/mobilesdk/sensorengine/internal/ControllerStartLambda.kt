package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class ControllerStartLambda(private val controller: SensorEngineController) {
    suspend operator fun invoke() {
        // Flushes the foreground service controller; invoke suspends until that flush call returns.
        controller.foregroundServiceController.flush()
    }
}
