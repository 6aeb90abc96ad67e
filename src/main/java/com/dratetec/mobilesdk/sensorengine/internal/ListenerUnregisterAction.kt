/*
 * When invoked, unregisters the one stored listener from the provider's SensorManager, as a
 * cleanup callback that takes no arguments.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.hardware.SensorEventListener
import app.sensor.SensorFlowProvider

class ListenerUnregisterAction(
    private val sensorManager: SensorFlowProvider,
    private val listener: SensorEventListener
) : () -> Unit {
    override fun invoke() {
        sensorManager.sensorManager.unregisterListener(listener)
    }
}
