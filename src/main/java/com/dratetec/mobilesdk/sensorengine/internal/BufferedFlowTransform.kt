package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.Q_2
import kotlinx.coroutines.flow.d_2
import app.sensor.CloseableUtils
import app.sensor.TupleProcessor

// Returns the upstream wrapped in a buffered channel flow
internal class BufferedFlowTransform(private val upstreamFactory: TupleProcessor) : (Flow<Any?>) -> Flow<Any?> {
    override fun invoke(upstream: Flow<Any?>): Flow<Any?> {
        // Capacity 0 makes this channel rendezvous, so each send waits for a matching receive.
        val rendezvous = CloseableUtils.createChannel(0, null, 7)

        // upstream relay -> flow -> scoped collector -> buffered channel flow
        val relay = UpstreamRelay(upstream, null, rendezvous)
        val safeFlow = Q_2(relay)
        val keepaliveFlow = ScopedFlowCollector(safeFlow, upstreamFactory, rendezvous, null)
        // Capacity -2 with SUSPEND keeps the default buffered size, and a full buffer suspends the
        // producer rather than dropping values.
        return d_2(keepaliveFlow, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)
    }
}
