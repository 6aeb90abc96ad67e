/*
 * Computes one int from p1 and p2, with p2 choosing the case.
 */
package com.dratetec.mobilesdk.sensorengine.internal

internal class IntTransitionLambda : Function2<Int, Int, Int> {
    override fun invoke(p1: Int, p2: Int): Int {
        if (p2 == 0) {
            return 0
        } else if (p2 == 2 || (p2 == 1 && p1 == 1)) {
            return 1
        } else if (p2 == 1 && p1 == 0) {
            return 2
        }
        // Reached when p2 is not 0, 1 or 2, or when p2 is 1 and p1 is neither 0 nor 1; for
        // example, (5, 1) gives 5.
        return p1
    }
}
