package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DispatchingSensorController

internal class SourceAwaitLambda(private val controller: DispatchingSensorController) {
    suspend operator fun invoke() {
        // Stops the controller's delegate, not the controller itself.
        controller.delegate.stop()
    }
}
