package com.dratetec.mobilesdk.sensorengine.internal

import sensor.SignalFlowHolder

internal class EmitNegativeOneSuspend(
    private val holder: SignalFlowHolder,
) {
    suspend fun emitNegativeOne() {
        // Emits -1 into the signal flow.
        holder.signalFlow.emit(-1)
    }
}
