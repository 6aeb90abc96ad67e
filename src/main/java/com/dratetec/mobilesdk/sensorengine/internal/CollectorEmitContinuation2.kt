package com.dratetec.mobilesdk.sensorengine.internal

import sensor.EventFlowCollector

internal class CollectorEmitContinuation2(
    private val collector: EventFlowCollector,
) {
    /**
     * Emits null into the collector.
     */
    suspend fun emitNull() {
        collector.emit(null)
    }
}
