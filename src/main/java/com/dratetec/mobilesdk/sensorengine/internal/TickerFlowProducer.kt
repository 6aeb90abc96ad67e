/*
 * Emits the value read from timeProvider.getLatestId() about once per period, forever. Each delay
 * is measured from the latest reading.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import app.sensor.ProcessExitFlowSource

// Emits fixed-delay timestamps indefinitely
class TickerFlowProducer(
    private val clock: ProcessExitFlowSource,
    private val periodMillis: Long,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Long>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Long>) {
        val start = clock.timeProvider.getLatestId()
        delay(start + periodMillis - clock.timeProvider.getLatestId())
        while (true) {
            val now = clock.timeProvider.getLatestId()
            collector.emit(now)
            // Example: with period 500 and now 1000, if emit returns at a reading of 1200 it waits
            // 300. If emit takes longer than the period, the delay is non-positive and returns at
            // once.
            delay(now + periodMillis - clock.timeProvider.getLatestId())
        }
    }
}
