/*
 * Resuming stores the incoming value in result and sets the sign bit of state. It then returns
 * what readInitialConfig on the owning engine produces, so every resume calls that read again.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.EngineConfiguration
import app.sensor.EngineStateFactory
import app.sensor.ConfiguredCoreEngine as SensorEngineController2

class InitialConfigContinuation(
    private val owner: SensorEngineController2
) {
    var engine: SensorEngineController2? = null
    var session: EngineStateFactory? = null
    var callback: EngineConfiguration? = null
    var result: Any? = null
    var state: Int = 0

    suspend fun resume(result2: Any?): Any? {
        this.result = result2
        // Marks the call as resumed
        state = state or Int.MIN_VALUE
        // The read's result, not result2, is what resume returns.
        return owner.readInitialConfig()
    }
}
