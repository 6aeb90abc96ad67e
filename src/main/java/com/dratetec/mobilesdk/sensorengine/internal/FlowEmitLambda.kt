/*
 * A suspend block that wraps sensorWrapper in a new HeartbeatTrigger and emits it on the holder's
 * heartbeatTrigger.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.HeartbeatTrigger
import app.sensor.SensorFlowHolder
import app.sensor.SensorFlowState

class FlowEmitLambda(
    private val holder: SensorFlowHolder,
    private val sensorWrapper: HeartbeatReason,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    var flowState: SensorFlowState? = null

    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val trigger = HeartbeatTrigger(sensorWrapper)
        // The block finishes only after this emit returns, so a slow receiver delays it.
        holder.heartbeatTrigger.emit(trigger)
    }
}
