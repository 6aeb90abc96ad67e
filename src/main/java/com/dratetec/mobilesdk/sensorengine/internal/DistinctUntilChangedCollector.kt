/*
 * Acts as a suspend function that reads the state-transition flow from a ConfiguredMode and drops
 * consecutive transitions that StateTransitionComparator treats as equal. It wraps the result in
 * MultiOperatorFlow together with the same params and re-emits every produced value into the given
 * collector. Both constructor arguments are ignored.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfiguredMode
import app.sensor.MultiOperatorFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged

internal class DistinctUntilChangedCollector(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>, ConfiguredMode) -> Unit {
    /**
     * Emits the distinct state transitions of [params] into [collector].
     */
    override suspend fun invoke(
        collector: FlowCollector<Any?>,
        params: ConfiguredMode,
    ) {
        // The element type of the cast is not checked at runtime, so StateTransition elements are
        // assumed rather than verified.
        @Suppress("UNCHECKED_CAST")
        val distinctStateFlow = (params.stateTransition as kotlinx.coroutines.flow.Flow<com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition>).distinctUntilChanged(StateTransitionComparator)
        val mapStateFlow = MultiOperatorFlow(distinctStateFlow, params, 6)
        // emitAll suspends until the mapped flow completes, so invoke lasts as long as the
        // upstream transition flow.
        collector.emitAll(mapStateFlow)
    }
}
