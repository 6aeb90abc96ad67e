package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SensorEngineHardBrakeEvent
import app.sensor.StateEventBus
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Launched body of StateEventBus.onResult: emits the result event to the bus's shared event flow,
 * suspending until every current subscriber has taken it.
 */
internal class EmitEventLambda(
    private val bus: StateEventBus,
    private val event: SensorEngineHardBrakeEvent,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (bus.eventFlow as MutableSharedFlow<Any?>).emit(event)
    }
}
