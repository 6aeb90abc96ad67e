package com.talvario.mobilesdk.util.internal

import kotlin.math.pow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow retry policy to rety an operation after a constant delay
 *
 * @param delayMillis the delay between retry attemps in milliseconds
 * @param maxAttempts the maximum number of attempts to try before cancelling,
 *  if not specified, the operation will continue forever until manually stopped
 */
@Suppress("unused")
fun retry(
    delayMillis: Long,
    maxAttempts: Long = Long.MAX_VALUE,
): suspend FlowCollector<*>.(Long) -> Boolean =
    {
        if (it < maxAttempts) {
            // The wait happens before returning true, so the next attempt starts only after the
            // delay.
            delay(delayMillis)
            true
        } else
            false
    }

/**
 * Flow retry policy to apply exponential backoff after a failed attempt
 *
 * @param initialDelay the initial delay before the first attempted retry
 * @param factor the exponential factor applied to delay
 * @param maxAttempts the maximum number of attempts to try before cancelling,
 *  if not specified, the operation will continue forever until manually stopped
 * @param maxDelay the maximum amount of delay time between retry attempts, if
 *  not specified, the exponential backoff will not be restricted before the
 *  operation is forced to attempt (or other limits are met)
 */
fun exponentialBackoff(
    initialDelay: Long,
    factor: Double = defaultBackoffFactor,
    maxDelay: Long = Long.MAX_VALUE.dec(),
    maxAttempts: Long = Long.MAX_VALUE
    ): suspend FlowCollector<*>.(cause: Throwable, attempt: Long) -> Boolean
{
    // The cause is ignored, so every failure type is retried. With initialDelay 5000 and factor 2,
    // attempts 0, 1 and 2 wait 5000, 10000 and 20000 ms. A very large product saturates at
    // Long.MAX_VALUE in toLong() before the cap applies.
    return { _, attempt ->
        if (attempt < maxAttempts) {
            // calculate exponential delay
            val delayMillis = (factor.pow(attempt.toDouble()) * initialDelay)
                .toLong()
                .coerceAtMost(maxDelay)

            // apply delay to throttle attempts
            delay(delayMillis)

            true
        } else
            false    // cancelling event flow
    }
}
