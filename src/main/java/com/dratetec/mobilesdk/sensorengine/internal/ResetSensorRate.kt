package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorIngestTrigger
import kotlinx.coroutines.flow.FlowCollector

internal class ResetSensorRate(private val owner: SensorIngestTrigger) {
    /**
     * The collector and cause are ignored; the rate is always set to 0, whatever way the flow
     * ended.
     */
    suspend operator fun invoke(collector: FlowCollector<*>, cause: Throwable?) =
        owner.platformSensorSource.setRate(0)
}
