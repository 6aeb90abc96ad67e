package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StartStopSessionState
import app.sensor.DrivingStateFlowProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * flow body of DrivingStateFlowProvider.observeConfiguration: turns each (session state, index)
 * pair into the current config tuple followed by a start/stop tuple ([collectWithTransform]).
 */
internal class ConfigTupleFlowBlock(
    private val upstream: Flow<Pair<StartStopSessionState, Number>>,
    completion: Continuation<*>?,
    private val provider: DrivingStateFlowProvider,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.collectWithTransform(collector, provider)
    }
}
