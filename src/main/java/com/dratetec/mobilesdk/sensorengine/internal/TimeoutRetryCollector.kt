package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PhoneTimerConfiguration
import app.sensor.CloseableUtils as RetryUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

internal class TimeoutRetryCollector(
    private val retryConfig: PhoneTimerConfiguration,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (FlowCollector<Any?>, Int) -> Unit {
    override suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        attempt: Int
    ) {
        // The value is emitted at once and then again every 10 seconds until a newer one arrives.
        val delay = TimeUnit.SECONDS.toMillis(0L)
        val max = TimeUnit.SECONDS.toMillis(10L)
        RetryUtils.runTimed(
            delay, max, TimeoutRetryAttempt(collector, attempt, null)
        )
    }
}
