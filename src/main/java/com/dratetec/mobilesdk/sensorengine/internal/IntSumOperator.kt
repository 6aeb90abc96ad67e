/*
 * Adds two Ints with plain +, so sums past Int.MAX_VALUE wrap around.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal class IntSumOperator{
    operator fun invoke(operand1: Int, operand2: Int): Int{
        return operand1 + operand2
    }
}
