/*
 * Each time it is invoked, sets the playback controller's mutable state to a new OpenUriEvent for
 * the given uri, replacing the previous state.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.net.Uri
import app.network.OpenUriEvent
import app.sensor.SensorPlaybackController
import kotlin.jvm.internal.Lambda

internal class StartPlaybackTask(
    val manager: SensorPlaybackController,
    val uri: Uri
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        manager.mutableState.value = OpenUriEvent(uri)
    }
}
