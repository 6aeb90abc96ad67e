package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.EnabledFlagMapper
import app.sensor.RecorderState
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFlagEmitState(
    private val owner: EnabledFlagMapper
) : FlowCollector<RecorderState> {
    /**
     * Each state is forwarded to the owner unchanged.
     */
    override suspend fun emit(value: RecorderState) {
        owner.emit(value)
    }
}
