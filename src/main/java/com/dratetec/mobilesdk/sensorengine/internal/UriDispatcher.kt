package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.network.UploadUri
import app.sensor.SensorRecorder
import r4.ProviderFunction0

internal class UriDispatcher(private val controller: SensorRecorder, private val uri: Uri) :
    ProviderFunction0 {
    override fun invoke(): Any {
        // Sends the upload URI to the recording state. Unit is returned because the interface
        // returns Any.
        controller.getRecordingState().send(UploadUri(uri))
        return Unit
    }
}
