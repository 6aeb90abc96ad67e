package com.dratetec.mobilesdk.sensorengine.internal

import sensor.FlowSink

internal class SinkEmitContinuation4(
    private val sink: FlowSink,
) {
    /**
     * Emits null into the sink.
     */
    suspend fun emitNull() {
        sink.emit(null)
    }
}
