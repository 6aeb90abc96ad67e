/*
 * Calls fetchOnce on the controller's drivingState and suspends until it returns; its result is
 * dropped.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class AwaitTaskLambda(
    private val owner: SensorEngineController
) {
    suspend operator fun invoke() {
        owner.drivingState.fetchOnce()
    }
}
