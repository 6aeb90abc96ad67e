package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.sensor.SensorRecorder

/**
 * Starts the recording stream to the uri the call resumes with.
 */
internal class PollContinuation(private val owner: SensorRecorder) {
    suspend fun resume(uri: Uri) {
        owner.startRecordingStream(uri)
    }
}
