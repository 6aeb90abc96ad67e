/*
 * Suspends on the mapper's emit call and returns whatever it yields.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorStateMapper

internal class EmitStateContinuation(private val emitter: SensorStateMapper) {
    suspend fun invokeSuspend(): Any? {
        return emitter.emit(null!!)
    }
}
