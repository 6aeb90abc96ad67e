/*
 * Emits its fixed value once to the held collector, suspending until emit returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

internal class IntEmitLambda(
    private val flow: FlowCollector<Int>,
    private val value: Int
) {
    suspend operator fun invoke() {
        flow.emit(value)
    }
}
