/*
 * Subclasses get an exponential backoff retry policy built from these constructor values.
 */
package com.talvario.mobilesdk.util.internal

import java.util.concurrent.TimeUnit

internal abstract class RetryConfig(
    initialDelay: Long = TimeUnit.SECONDS.toMillis(5),
    factor: Double = defaultBackoffFactor,
    maxAttempts: Long = Long.MAX_VALUE,
    maxDelay: Long = Long.MAX_VALUE
) {
    /**
     * maxDelay precedes maxAttempts, matching exponentialBackoff's parameter order.
     */
    val policy = exponentialBackoff(initialDelay, factor, maxDelay, maxAttempts)
}
