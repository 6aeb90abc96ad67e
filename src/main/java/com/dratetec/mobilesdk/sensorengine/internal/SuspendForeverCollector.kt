package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector

internal class SuspendForeverCollector {
    /**
     * Never emits and never completes; it suspends until the collecting coroutine is cancelled.
     */
    suspend fun collect(collector: FlowCollector<Any?>): Unit = awaitCancellation()
}
