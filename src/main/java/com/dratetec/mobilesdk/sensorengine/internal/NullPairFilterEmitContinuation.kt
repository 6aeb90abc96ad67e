package com.dratetec.mobilesdk.sensorengine.internal

import app.network.SessionInfo
import app.sensor.NullPairFilter

internal class NullPairFilterEmitContinuation(private val filter: NullPairFilter) {
    suspend fun invokeSuspend(value: Pair<SessionInfo?, Set<*>?>): Any? {
        // Emits the value through the filter and returns the result of emit.
        return filter.emit(value)
    }
}
