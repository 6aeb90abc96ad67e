/*
 * Keeps the suspended-call state for a LocationTupleMapper; resume stores its argument in result
 * and sets state's sign bit, so 0 becomes Int.MIN_VALUE.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.LocationTupleMapper

class LocationEmitContinuation(
    private val owner: LocationTupleMapper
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
