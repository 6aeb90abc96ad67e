package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TickFileCollector
import java.io.File

internal class MutexBatchContinuation(
    private val collector: TickFileCollector,
) {
    /**
     * Runs the given block on the tick files while the collector's lock is held.
     */
    suspend fun <T> runBatch(block: suspend (List<File>) -> T) {
        collector.runLockedWithFilter(block)
    }
}
