package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BaseSensorCollector
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action of a hardware sensor collector's event flow: emits the collector's start marker
 * before the first sensor event.
 */
class CollectorStartHandler(
    private val collector: BaseSensorCollector,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        flow.emitHardwareStart(collector)
    }
}
