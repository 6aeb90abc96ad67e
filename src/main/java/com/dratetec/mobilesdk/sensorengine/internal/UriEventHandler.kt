/*
 * Acts only on UploadUri statuses, passing the handler itself and the event's uri to recordLoop.
 * All other statuses are ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.UploadStatus
import app.network.UploadUri
import app.sensor.SensorRecorder

class UriEventHandler(
    private val handler: SensorRecorder
) : suspend (UploadStatus) -> Unit {
    override suspend operator fun invoke(event: UploadStatus) {
        if (event is UploadUri) {
            handler.recordLoop(handler, event.uri)
        }
    }
}
