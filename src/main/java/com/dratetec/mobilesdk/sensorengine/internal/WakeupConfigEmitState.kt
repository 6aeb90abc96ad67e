/*
 * Forwards each value, null included, unchanged to the WakeupConfigFlow owner's emit.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.WakeupConfigFlow
import kotlinx.coroutines.flow.FlowCollector

internal class WakeupConfigEmitState(
    private val owner: WakeupConfigFlow
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        owner.emit(value)
    }
}
