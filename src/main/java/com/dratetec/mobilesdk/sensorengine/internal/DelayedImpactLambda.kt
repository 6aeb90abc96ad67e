/*
 * Waits a configured number of seconds, then runs ImpactPollingLambda with the processor, impact
 * data, tick and collector inside a fresh coroutine scope.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import app.sensor.ImpactDataFlowSource
import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

internal class DelayedImpactLambda(
    private val delaySeconds: Int,
    private val processor: ImpactDataFlowSource,
    private val data: ImpactData,
    private val tick: Int,
) {
    suspend operator fun invoke(collector: FlowCollector<Any>) {
        // delay takes milliseconds, so the seconds are converted first; for example 5 becomes
        // 5000.
        val durationMs = TimeUnit.SECONDS.toMillis(delaySeconds.toLong())
        delay(durationMs)
        // coroutineScope returns only after the polling work and any children it starts have
        // finished.
        coroutineScope(
            ImpactPollingLambda(processor, data, tick, collector)
        )
    }
}
