/*
 * Invoked with no arguments, it runs the engine controller's wake-lock controller and returns when
 * that returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class ReadinessWaitRoutine(private val owner: SensorEngineController) {
    suspend operator fun invoke() {
        owner.wakeLockController.run()
    }
}
