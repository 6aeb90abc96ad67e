package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.NullPairFilter

internal class FlowEmitContinuation11(private val filter: NullPairFilter) {
    suspend fun invokeSuspend(): Any? {
        // Emits null through the filter and returns the result of emit.
        return filter.emit(null)
    }
}
