package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import sensor.SensorConfig
import app.sensor.SensorFilterProcessor

// Processes collected base data with the current configuration
class BaseDataSaver(private val saver: SensorFilterProcessor) {
    suspend fun invoke(data: BaseData) {
        // The cast throws if the current config value is not a SensorConfig, and the data is then
        // not processed.
        val currentConfig = saver.configState.value as SensorConfig
        saver.processData(data, currentConfig)
    }
}
