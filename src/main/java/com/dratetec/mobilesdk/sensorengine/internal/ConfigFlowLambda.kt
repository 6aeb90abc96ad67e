package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorFlowHolder

/**
 * Body of SensorFlowHolder.stop(), run on the IO dispatcher before a forced upload cycle
 * (HeartbeatCycle): re-reads the permission state, and when it changed since the last check emits
 * the heartbeat that reports it, so the upload that follows carries the current state. An
 * unchanged state emits nothing.
 */
class ConfigFlowLambda(
    private val holder: SensorFlowHolder,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        val trigger = holder.heartbeatFromPermissionChange() ?: return
        holder.heartbeatTrigger.emit(trigger)
    }
}
