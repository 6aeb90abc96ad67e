package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModeStateFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/**
 * UBI mode's state flow after its initial state (the onCompletion action of ModeStateFactory):
 * UBI states move on by their own nextState rules, which StateChangeHandler publishes through the
 * shared state changer, so once the initial state has gone out the mode follows that changer's
 * transitions. Nothing follows when the initial flow failed or was cancelled.
 */
internal class UbiStateLambda(
    private val factory: ModeStateFactory,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        if (cause != null) return
        @Suppress("UNCHECKED_CAST")
        collector.emitAll(factory.stateChanger.openFlow() as Flow<Any?>)
    }
}
