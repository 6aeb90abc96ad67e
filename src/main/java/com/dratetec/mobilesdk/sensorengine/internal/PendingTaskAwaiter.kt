/*
 * Executes the manager's shutdown actions and suspends until they finish.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineManager

internal class PendingTaskAwaiter(private val owner: SensorEngineManager) {
    suspend operator fun invoke() {
        owner.shutdownActions.execute()
    }
}
