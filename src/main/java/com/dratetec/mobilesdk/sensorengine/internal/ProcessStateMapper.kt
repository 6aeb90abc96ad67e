package com.dratetec.mobilesdk.sensorengine.internal

import app.network.OneCmtMode
import app.sensor.RecordingStateManagerImpl
import app.sensor.SensorMarkerConstants

internal class ProcessStateMapper(
    private val owner: RecordingStateManagerImpl
) {
    suspend operator fun invoke(stateValue: RecordingMode) {
        // ON and COLLECT_ONLY share one marker, chosen by the current mode; OFF always uses
        // the fallback marker.
        val marker = when (stateValue) {
            RecordingMode.ON, RecordingMode.COLLECT_ONLY -> {
                when (owner.getMode()) {
                    is OneCmtMode -> SensorMarkerConstants.highPriority
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            RecordingMode.OFF -> SensorMarkerConstants.fallback
        }
        owner.getDelegate().addListener(marker)
    }
}
