/*
 * A collect body that never emits and stays suspended until its coroutine is cancelled.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector

internal class IdleFlowCollector {
    suspend fun collect(collector: FlowCollector<Any?>): Unit = awaitCancellation()
}
