/*
 * Emits a collection state either by polling or once: when collection is required it polls every
 * 30 seconds with zero backoff through IndexedEmitLambda, otherwise it emits the state paired with
 * index 1.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CloseableUtils
import app.sensor.StartStopSessionState as CollectionState
import app.sensor.StartStopTupleConfiguration
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

internal class ThrottledEmitLambda(
    private val dependency: StartStopTupleConfiguration,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any>, CollectionState) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any>,
        collectionState: CollectionState,
    ) {
        // Shared counter handed to the polling action.
        val sampleIndex = Ref.IntRef()
        // The counter starts at 1 and is passed by reference, so the polling action works on the
        // same value across its calls.
        sampleIndex.element = 1
        if (collectionState.collectionRequired) {
            CloseableUtils.poll(
                backoff = 0,
                intervalMs = 30_000,
                action = IndexedEmitLambda(collector, collectionState, sampleIndex)
            )
        } else {
            collector.emit(
                Pair(collectionState, sampleIndex.element)
            )
        }
    }
}
