/*
 * Stops the controller's delegate; invoke suspends until that stop call returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorController as DispatchingSensorController

internal class SourceAwaitLambda(private val controller: DispatchingSensorController) {
    suspend operator fun invoke() {
        controller.delegate.stop()
    }
}
