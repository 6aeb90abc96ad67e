/*
 * Turns an attempt number into initialDelay × factor^attempt, capped at maxDelay; for example,
 * 100, 2.0 and attempt 3 give 800.
 */
package com.dratetec.mobilesdk.sensorengine.internal

class ExponentialBackoffLambda(
    private val initialDelay: Long,
    private val factor: Double,
    private val maxDelay: Long
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        val attempt = (p1 as Number).toLong()
        val delay = (initialDelay * Math.pow(factor, attempt.toDouble())).toLong()
        return delay.coerceAtMost(maxDelay)
    }
}
