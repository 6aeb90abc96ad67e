/*
 * Emits nothing; awaitCancellation suspends until the coroutine is cancelled, then throws
 * CancellationException.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector

// Suspends until cancelled
class SuspendForeverLambda {
    suspend fun invoke(collector: FlowCollector<Any?>) {
        awaitCancellation()
    }
}
