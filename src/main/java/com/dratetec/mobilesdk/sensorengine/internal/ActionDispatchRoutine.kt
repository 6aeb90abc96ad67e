package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DispatchingSensorController
import com.dratetec.mobilesdk.sensorengineinterface.internal.SensorEngineAction

/**
 * Forwards the given action unchanged to the controller's delegate.
 */
internal class ActionDispatchRoutine(private val owner: DispatchingSensorController, private val action: SensorEngineAction) {
    suspend fun run() {
        owner.delegate.configure(action)
    }
}
