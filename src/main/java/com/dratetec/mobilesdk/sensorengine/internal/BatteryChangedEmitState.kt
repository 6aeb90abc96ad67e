package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatteryChangedFlow
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryChangedEmitState(
    private val owner: BatteryChangedFlow
) : FlowCollector<BatteryChangedEvent?> {
    /**
     * Null battery events are forwarded to the owner as well.
     */
    override suspend fun emit(value: BatteryChangedEvent?) {
        owner.emit(value)
    }
}

/** The battery flow takes any value as its trigger. */
internal typealias BatteryChangedEvent = Any
