/*
 * Sends one CollectorStopData tagged with the LocationFlow class to the collector, then forwards
 * every value of the flow's initial flow, so receivers always see the stop marker first.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.emitAll

import app.sensor.LocationFlow
import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.CollectorStopData
import kotlinx.coroutines.flow.FlowCollector

internal class CollectorStopEmitLambda(
    private val flow: LocationFlow,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<Any?>) {
        collector.emit(CollectorStopData(LocationFlow::class))
        collector.emitAll(LocationFlow.callSuperCreateInitialFlow(flow))
    }
}
