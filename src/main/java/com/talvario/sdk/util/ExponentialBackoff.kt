/*
 * Computes retry delays that grow geometrically with the attempt number, capped by maxDelay, and
 * stops retrying once attempts reach limitCount.
 */
package com.talvario.sdk.util

import java.util.concurrent.TimeUnit

import kotlin.math.pow

open class ExponentialBackoff(
	private val initialDelayMillis: Long = TimeUnit.SECONDS.toMillis(DEFAULT_INITIAL_DELAY_SECONDS),
	private val factor: Double = DEFAULT_FACTOR,
	private val limitCount: Long = Long.MAX_VALUE,
	private val maxDelay: Long = Long.MAX_VALUE
) {

	fun backOff(attempt: Int): BackoffDecision =
		if (attempt < limitCount) {
			// With defaults, attempt 3 gives 2^3 × 5000 = 40000 ms; an oversized product saturates
			// at Long.MAX_VALUE on conversion before the cap applies.
			val delay = (factor.pow(attempt) * initialDelayMillis).toLong()
				.coerceAtMost(maxDelay)
			BackoffDecision(retry = true, delay = delay)
		}
		else {
			BackoffDecision(retry = false)
		}

	companion object {
		private const val DEFAULT_INITIAL_DELAY_SECONDS = 5L
		private const val DEFAULT_FACTOR = 2.0
	}
}
