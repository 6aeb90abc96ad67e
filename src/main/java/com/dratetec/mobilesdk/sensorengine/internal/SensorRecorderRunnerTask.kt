package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

/** Runs the controller's sensor recorder runner. */
private class SensorRecorderRunnerTask(
    private val owner: SensorEngineController,
) {
    suspend fun run() {
        // Suspends until execute returns; its exceptions reach the caller.
        owner.sensorRecorderRunner.execute()
    }
}
