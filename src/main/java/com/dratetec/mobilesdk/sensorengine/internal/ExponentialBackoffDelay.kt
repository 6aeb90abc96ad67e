package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

import kotlin.math.pow

/**
 * Retry predicate: while fewer than [maxAttempts] attempts were made, waits with an
 * exponentially growing delay capped at [maxDelay] and asks for a retry.
 */
class ExponentialBackoffDelay(
  private val maxAttempts: Long,
  private val initialDelay: Long,
  private val multiplier: Double,
  private val maxDelay: Long
): suspend (FlowCollector<*>, Throwable, Long) -> Boolean {
  override suspend fun invoke(
    p1: FlowCollector<*>,
    p2: Throwable,
    p3: Long
  ): Boolean = if (p3 < maxAttempts) {
    // Example: initialDelay 100, multiplier 2.0, attempt 3 gives 800 before the cap is applied.
    val delayDuration = (initialDelay * multiplier.pow(p3.toDouble())).toLong()
    delay(delayDuration.coerceAtMost(maxDelay))
    true
  } else false
}
