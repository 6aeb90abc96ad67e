package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecorderState

internal object RecorderValueSelector {
    /**
     * Projects a recorder state to its value, which may be null.
     */
    operator fun invoke(it: RecorderState): Any? = it.value
}
