/*
 * Switches the held engine controller off whenever acquire runs, suspending until the controller's
 * call returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEngineController

internal class MutexAcquireContinuation(
    private val controller: SensorEngineController,
) {
    suspend fun acquire() {
        // Calls setEnabled with false.
        controller.setEnabled(false)
    }
}
