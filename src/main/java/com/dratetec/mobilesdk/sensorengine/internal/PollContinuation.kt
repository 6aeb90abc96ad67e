package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorRecorder

/**
 * Ignores the result and starts the recording stream with null.
 */
internal class PollContinuation(private val owner: SensorRecorder) {
    suspend fun resume(result: Any?) {
        owner.startRecordingStream(null)
    }
}
