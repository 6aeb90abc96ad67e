package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecorderInitialStateFilter

/**
 * Resumes by emitting null to the wrapped filter, whatever the result.
 */
internal class RecorderInitialStateEmitContinuation(private val upstream: RecorderInitialStateFilter) {
    suspend fun resume(result: Any?) {
        upstream.emit(null!!)
    }
}
