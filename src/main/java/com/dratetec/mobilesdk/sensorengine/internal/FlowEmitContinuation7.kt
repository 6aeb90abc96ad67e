package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.InitialStateFilter3

/**
 * Resumes by emitting null to the wrapped filter, whatever the result.
 */
internal class FlowEmitContinuation7(private val upstream: InitialStateFilter3) {
    suspend fun resume(result: Any?) {
        upstream.emit(null!!)
    }
}
