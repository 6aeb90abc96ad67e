package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.ExponentialBackoffDelay
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.FlowCollector

/**
 * How failed runs are retried: exponential backoff from [initialDelayMillis], growing by [factor]
 * up to [maxDelayMillis], for at most [maxAttempts] retries.
 */
open class RetryConfiguration(
    val maxAttempts: Long = Long.MAX_VALUE,
    val initialDelayMillis: Long = TimeUnit.SECONDS.toMillis(1),
    val factor: Double = 2.0,
    val maxDelayMillis: Long = TimeUnit.HOURS.toMillis(1),
) {
    /** The retryWhen predicate for this configuration. */
    val retryPolicy: suspend FlowCollector<*>.(Throwable, Long) -> Boolean
        get() = exponentialBackOffDelay(this)
}

/**
 * A retryWhen predicate that waits with exponential backoff and retries while attempts remain.
 */
fun exponentialBackOffDelay(configuration: RetryConfiguration): suspend FlowCollector<*>.(Throwable, Long) -> Boolean {
    val delay = ExponentialBackoffDelay(
        configuration.maxAttempts,
        configuration.initialDelayMillis,
        configuration.factor,
        configuration.maxDelayMillis,
    )
    return { cause, attempt -> delay(this, cause, attempt) }
}
