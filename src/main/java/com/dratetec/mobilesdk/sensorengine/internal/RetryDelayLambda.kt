/*
 * For a RetryableException, waits delayFunction(attempt) and returns true; any other cause,
 * including null, returns false at once.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.delay

class RetryDelayLambda(
    private val delayFunction: (Long) -> Long
) {
    suspend operator fun invoke(collector: Any?, cause: Throwable?, attempt: Long): Boolean {
        if (cause is RetryableException) {
            val delayTime = delayFunction(attempt)
            delay(delayTime)
            return true
        }
        return false
    }
}
