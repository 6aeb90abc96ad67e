/*
 * A no-argument function object: each call wraps the Uri in UploadUri, passes it to
 * recordingState.tryEmit, and returns Unit.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.network.UploadUri
import app.sensor.SensorRecorder

internal class UriDispatcher(private val controller: SensorRecorder, private val uri: Uri) :
    () -> Any {
    override fun invoke(): Any {
        controller.recordingState.tryEmit(UploadUri(uri))
        return Unit
    }
}
