package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorController as DispatchingSensorController

/** Forwards the enabled flag to the controller's delegate. */
private class SettingsToggleTask(
    private val owner: DispatchingSensorController,
    private val enabled: Boolean,
) {
    suspend fun run() {
        // Forwards the flag unchanged, whether true or false.
        owner.delegate.setRecording(enabled)
    }
}
