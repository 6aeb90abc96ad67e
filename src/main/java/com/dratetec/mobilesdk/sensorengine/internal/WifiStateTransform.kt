package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.CloseableUtils
import app.sensor.WifiInfoTupleConfig
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * transformLatest step of WifiTupleCollector over the recorder's driving flag: while driving, a
 * "heartbeat" reason is emitted at once and then every 60 s (WifiInfoTupleConfig's fixed
 * heartbeat period) until the flag changes; each reason becomes one Wi-Fi info tuple downstream.
 * Nothing is emitted while not driving.
 */
class WifiStateTransform(
    @Suppress("unused") private val config: WifiInfoTupleConfig,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>, Any?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, driving: Any?) {
        if (driving == true) {
            CloseableUtils.runTimed(0L, HEARTBEAT_MILLIS) { collector.emit("heartbeat") }
        }
    }

    private companion object {
        const val HEARTBEAT_MILLIS = 60_000L
    }
}
