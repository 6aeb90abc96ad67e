/*
 * Suspending two-argument function that returns true only when both booleans are true.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal class BooleanAndLambda : suspend (Boolean, Boolean) -> Boolean {
    override suspend fun invoke(
        operand1: Boolean,
        operand2: Boolean
    ): Boolean = operand1 && operand2

}
