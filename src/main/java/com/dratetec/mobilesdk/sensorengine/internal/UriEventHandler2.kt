package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SensorEvent2 as ControlEvent
import app.network.OpenUriEvent
import app.sensor.SensorPlaybackController

// Handles OpenUriEvent messages
internal class UriEventHandler2(private val handler: SensorPlaybackController) {
    suspend fun invoke(event: ControlEvent) {
        // Any other event type is ignored.
        if (event is OpenUriEvent) {
            SensorPlaybackController.playRecording(handler, event.uri)
        }
    }
}
