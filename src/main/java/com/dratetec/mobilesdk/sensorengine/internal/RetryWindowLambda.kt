package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConfigMonitor
import app.sensor.CoroutineUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

/**
 * Flow body that runs the retry-window collector through runWithRetry for each emitted retry
 * window.
 */
internal class RetryWindowLambda(
    private val ownerHub: ConfigMonitor
) : suspend (FlowCollector<StartConflictResponse>, Int) -> Unit {
    @Suppress("ktlint:standard:function-naming")
    override suspend fun invoke(collectorReference: FlowCollector<StartConflictResponse>, retryWindowMs: Int) {
        // Both limits are in milliseconds: 0 s gives 0 ms and 10 s gives 10000 ms.
        CoroutineUtils.runWithRetry(
            TimeUnit.SECONDS.toMillis(0L),
            TimeUnit.SECONDS.toMillis(10L),
            RetryWindowCollector(
                collectorReference,
                retryWindowMs,
                null
            )
        )
    }

}
