/*
 * Starts playing the recording at the URI carried by an open-URI playback event;
 * PlaybackStateCollectLambda hands it every state event it collects.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SensorPlaybackState as ControlEvent
import app.network.OpenUriEvent
import app.sensor.SensorPlaybackController

// Handles OpenUriEvent messages
internal class PlaybackUriEventHandler(private val playback: SensorPlaybackController) {
    suspend fun invoke(event: ControlEvent) {
        // Any other event type is ignored.
        if (event is OpenUriEvent) {
            SensorPlaybackController.playRecording(playback, event.uri)
        }
    }
}
