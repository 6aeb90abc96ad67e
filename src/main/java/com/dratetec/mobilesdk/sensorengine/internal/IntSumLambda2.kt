package com.dratetec.mobilesdk.sensorengine.internal

internal class IntSumLambda2{
    operator fun invoke(a: Int, b: Int): Int{
        // This is plain Int addition, so large sums wrap around on overflow.
        return a + b
    }
}
