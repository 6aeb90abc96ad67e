package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.GpsStateFlowProvider
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of GpsStateFlowProvider's state flow: reads the current location-permission level, emits it,
 * and reads it again every GPS_WAIT_MILLIS until the collector is cancelled.
 */
internal class GpsStateEmitter(
    private val owner: GpsStateFlowProvider,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<GpsState>) -> Unit {
    override suspend operator fun invoke(collector: FlowCollector<GpsState>) {
        while (true) {
            collector.emit(owner.gpsStateProvider.gpsState)
            delay(GpsStateFlowProvider.GPS_WAIT_MILLIS)
        }
    }
}
