package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AudioModeConfiguration as ConfigMonitor
import app.sensor.CloseableUtils as CoroutineUtils
import kotlinx.coroutines.flow.FlowCollector
import java.util.concurrent.TimeUnit

/**
 * Flow body that re-emits each audio mode through CloseableUtils.runTimed: at once, then every
 * 10 seconds until a newer mode arrives.
 */
internal class RetryWindowLambda(
    private val ownerHub: ConfigMonitor,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<Any?>, Int) -> Unit {
    @Suppress("ktlint:standard:function-naming")
    override suspend fun invoke(collectorReference: FlowCollector<Any?>, retryWindowMs: Int) {
        // Both limits are in milliseconds: 0 s gives 0 ms and 10 s gives 10000 ms.
        CoroutineUtils.runTimed(
            TimeUnit.SECONDS.toMillis(0L),
            TimeUnit.SECONDS.toMillis(10L),
            TimeoutRetryAttempt(
                collectorReference,
                retryWindowMs,
                null
            )
        )
    }

}
