/*
 * Zero-argument callback that cancels the given trigger listener on the source's sensor manager,
 * passing null as the second argument.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEventSource
import app.sensor.SensorTriggerListener

internal class CancelTriggerSensor(
    private val manager: SensorEventSource,
    private val request: SensorTriggerListener,
) : () -> Unit {
    override operator fun invoke() {
        manager.sensorManager.cancelTriggerSensor(request, null)
    }
}
