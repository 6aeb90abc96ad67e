package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow body of [BufferedFlowTransform]: every upstream value is first handed to the processing
 * channel (a rendezvous, so this waits until the processor has taken it) and then passed on
 * downstream unchanged.
 */
internal class UpstreamRelay(
    private val upstream: Flow<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val channel: SendChannel<Any?>,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        upstream.collect { value ->
            channel.send(value)
            collector.emit(value)
        }
    }
}
