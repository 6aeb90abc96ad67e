/*
 * Pushes UploadIdle into the recorder's state flow through tryEmit, which does not suspend.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorRecorder
import app.network.UploadIdle

internal class SensorStopAction(
    private val sensorEngine: SensorRecorder,
) : () -> Unit {
    override fun invoke() {
        sensorEngine.recordingState.tryEmit(UploadIdle.INSTANCE)
    }
}
