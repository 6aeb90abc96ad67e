/*
 * Runs the controller's state-data inserter once and suspends until that run returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class EngineStartTask(
    private val owner: SensorEngineController
) {
    suspend operator fun invoke() {
        owner.stateDataInserter.run()
    }
}
