/*
 * Runs the block through CloseableUtils.runTimed with the stored timeout and interval, both in
 * milliseconds.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CloseableUtils

private class TimedBlockCoroutine(
    private val timeoutMillis: Long,
    private val intervalMillis: Long,
    private val block: suspend () -> Unit,
) {
    suspend fun execute() {
        CloseableUtils.runTimed(timeoutMillis, intervalMillis, block)
    }
}
