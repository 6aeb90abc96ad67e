/*
 * Keeps the suspended-call state for a SensorEmitter; resume stores its argument in result and
 * sets state's sign bit, so 2 becomes Int.MIN_VALUE + 2.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorEmitter

class SensorEmitterContinuation(
    private val owner: SensorEmitter
) {
    var result: Any? = null
    var state: Int = 0

    suspend fun resume(result2: Any?): Any? {
        this.result = result2
        // Marks the call as resumed
        state = state or Int.MIN_VALUE
        return owner.emit(null!!)
    }
}
