/*
 * Forwards each BaseData item to processSafely together with the processor's state value, which is
 * read fresh on every call.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import app.sensor.SensorEvent
import app.sensor.SensorFilterProcessor

// Processes collected base data with the current configuration
class BaseDataSaver(private val saver: SensorFilterProcessor) {
    suspend fun invoke(data: BaseData) {
        val currentConfig = saver.mutableState.value as SensorEvent?
        saver.processSafely(data, currentConfig)
    }
}
