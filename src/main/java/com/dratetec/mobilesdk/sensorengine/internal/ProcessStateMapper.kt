package com.dratetec.mobilesdk.sensorengine.internal

import app.network.OneCmtMode
import app.sensor.DispatchingSensorController
import app.sensor.SensorMarkerConstants

internal class ProcessStateMapper(
    private val owner: DispatchingSensorController
) {
    suspend operator fun invoke(stateValue: RecorderState) {
        // STATE_0 and STATE_1 share one marker, chosen by the current mode; STATE_2 always uses
        // the fallback marker.
        val marker = when (stateValue) {
            RecorderState.STATE_0, RecorderState.STATE_1 -> {
                when (owner.getMode()) {
                    is OneCmtMode -> SensorMarkerConstants.getHighPriority()
                }
            }
            RecorderState.STATE_2 -> SensorMarkerConstants.getFallback()
        }
        owner.getDelegate().handleMarker(marker)
    }
}
