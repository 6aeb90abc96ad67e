package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PhoneTimerConfiguration
import app.sensor.RetryUtils
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

internal class TimeoutRetryCollector(
    private val retryConfig: PhoneTimerConfiguration
) {
    suspend operator fun invoke(
        collector: FlowCollector<Any?>,
        attempt: Int
    ) {
        // Retries start with no delay and back off up to a ceiling of 10 seconds.
        val delay = TimeUnit.SECONDS.toMillis(0L)
        val max = TimeUnit.SECONDS.toMillis(10L)
        RetryUtils.retryWithBackoff(
            delay, max, TimeoutRetryAttempt(collector, attempt, null)
        )
    }
}
