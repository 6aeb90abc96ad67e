package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class MutexAcquireContinuation(
    private val controller: SensorEngineController,
) {
    suspend fun acquire() {
        // Calls enableEngine with false.
        controller.enableEngine(false)
    }
}
