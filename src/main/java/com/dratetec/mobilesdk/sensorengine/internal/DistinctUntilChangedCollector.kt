package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredMode
import app.sensor.TransformingFlow2
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Drops consecutive equal state transitions before mapping, so repeated states are emitted once.
 */
internal class DistinctUntilChangedCollector {
    /**
     * Emits the distinct state transitions of [params] into [collector].
     */
    suspend fun collect(
        collector: FlowCollector<Any?>,
        params: ConfiguredMode,
    ) {
        // Equality is decided by StateTransitionComparator rather than equals.
        val distinctStateFlow = params.stateTransition.distinctUntilChanged(StateTransitionComparator)
        val mapStateFlow = TransformingFlow2(distinctStateFlow, params, 6)
        collector.emitAll(mapStateFlow)
    }
}
