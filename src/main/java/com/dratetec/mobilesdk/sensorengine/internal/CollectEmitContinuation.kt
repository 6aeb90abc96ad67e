/*
 * Wraps a type-flag flow; resume ignores its result argument and targets the flow's emit.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TypeFlagFlow

internal class CollectEmitContinuation(private val owner: TypeFlagFlow) {
    suspend fun resume(result: Any?) {
        owner.emit(null!!)
    }
}
