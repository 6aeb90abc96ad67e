package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.sensor.SensorRecorder

internal class UriResolveContinuation(
    private val recorder: SensorRecorder,
) {
    /**
     * Runs the recorder loop for the resolved uri.
     */
    suspend fun resolve(uri: Uri): Any? =
        recorder.recordLoop(recorder, uri)
}
