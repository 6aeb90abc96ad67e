/*
 * On resume, ignores the result and calls the batching collector's flushUntil with 0.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchingCollector

internal class TimedLockContinuation(private val owner: BatchingCollector) {
    suspend fun resume(result: Any?) {
        owner.flushUntil(0L)
    }
}
