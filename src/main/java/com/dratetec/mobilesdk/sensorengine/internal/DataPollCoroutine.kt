/*
 * Suspends once to flush the owner's foreground service controller, and returns no result.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

private class DataPollCoroutine(
    private val owner: SensorEngineController
) {
    suspend fun execute() {
        owner.foregroundServiceController.flush()
    }
}
