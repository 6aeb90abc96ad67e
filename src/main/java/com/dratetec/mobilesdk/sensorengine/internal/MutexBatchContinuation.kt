package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickFileCollector

internal class MutexBatchContinuation(
    private val collector: TickFileCollector,
) {
    /**
     * Runs the locked batch with no filter.
     */
    suspend fun runBatch() {
        collector.runLockedWithFilter(null)
    }
}
