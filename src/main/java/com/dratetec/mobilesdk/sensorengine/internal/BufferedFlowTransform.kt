package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.channels.Channel
import app.sensor.TupleProcessor

// Returns the upstream wrapped in a buffered channel flow
internal class BufferedFlowTransform(private val upstreamFactory: TupleProcessor) : (Flow<Any?>) -> Flow<Any?> {
    override fun invoke(upstream: Flow<Any?>): Flow<Any?> {
        // Capacity 0 makes this channel rendezvous, so each send waits for a matching receive.
        val rendezvous = Channel<Any?>(Channel.RENDEZVOUS)

        // upstream relay -> flow -> scoped collector -> buffered channel flow
        val relay = UpstreamRelay(upstream, null, rendezvous)
        val safeFlow = flow(relay)
        val keepaliveFlow = ScopedFlowCollector(safeFlow, upstreamFactory, rendezvous)
        // Capacity -2 with SUSPEND keeps the default buffered size, and a full buffer suspends the
        // producer rather than dropping values.
        return channelFlow(keepaliveFlow)
    }
}
