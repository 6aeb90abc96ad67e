/*
 * Each time it is invoked, sets the playback controller's mutable state to the shared IdleEvent
 * instance.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.network.IdleEvent
import app.sensor.SensorPlaybackController
import kotlin.jvm.internal.Lambda

internal class StopPlaybackTask(
    val manager: SensorPlaybackController
) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        manager.mutableState.value = IdleEvent.INSTANCE
    }
}
