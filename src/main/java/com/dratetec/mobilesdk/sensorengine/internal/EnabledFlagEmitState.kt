package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.EnabledFlagMapper
import kotlinx.coroutines.flow.FlowCollector

internal class EnabledFlagEmitState(
    private val owner: EnabledFlagMapper
) : FlowCollector<Boolean?> {
    /**
     * Null values are forwarded to the owner as well.
     */
    override suspend fun emit(value: Boolean?) {
        owner.emit(value)
    }
}
