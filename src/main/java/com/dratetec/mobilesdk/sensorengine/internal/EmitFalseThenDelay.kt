/*
 * Emits a single false and then suspends until cancelled, so the flow never completes by itself.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.FlowCollector

class EmitFalseThenDelay {
    suspend operator fun invoke(flowCollector: FlowCollector<Boolean>): Nothing {
        flowCollector.emit(false)
        awaitCancellation()
    }
}
