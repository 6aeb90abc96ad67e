package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StateCollector

internal class StateCollectorEmitContinuation(
    private val collector: StateCollector,
    private var result: Any? = null,
    private var resultFlags: Int = 0
) {
    /**
     * Keeps the result and re-enters the collector's emit to continue from its saved state.
     */
    suspend operator fun invoke(result: Any?): Any? {
        this.result = result
        // High bit tells the collector to resume rather than start over.
        resultFlags = resultFlags or Int.MIN_VALUE
        return collector.emit(null)
    }
}
