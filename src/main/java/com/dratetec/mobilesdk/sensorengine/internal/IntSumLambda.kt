/*
 * Suspending function that returns the sum of two ints; Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal class IntSumLambda : suspend (Int, Int) -> Int {
    override suspend fun invoke(
        operand1: Int,
        operand2: Int
    ): Int = operand1 + operand2

}
