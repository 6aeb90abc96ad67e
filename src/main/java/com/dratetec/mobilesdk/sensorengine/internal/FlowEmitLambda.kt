package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatTrigger
import app.sensor.SensorFlowHolder
import app.sensor.SensorFlowState

class FlowEmitLambda(
    private val holder: SensorFlowHolder,
    private val sensorWrapper: SensorWrapper
) {
    var flowState: SensorFlowState? = null

    suspend operator fun invoke() {
        // Each call wraps the same sensorWrapper in a new trigger, so repeated calls emit distinct
        // trigger objects.
        val trigger = HeartbeatTrigger(sensorWrapper)
        holder.flowState.emit(trigger)
    }
}
