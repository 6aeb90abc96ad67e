package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.sensor.SensorRecorder

internal class UriResolveContinuation(
    private val recorder: SensorRecorder,
) {
    /**
     * The uri argument is ignored; the recorder loop always receives null.
     */
    suspend fun resolve(uri: Uri?): Any? =
        recorder.recordLoop(null!!)
}
