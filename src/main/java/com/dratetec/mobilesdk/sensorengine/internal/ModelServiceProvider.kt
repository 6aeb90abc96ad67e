/*
 * On each call, returns the holder's provider result cast to SensorDataListener and typed as Any.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorDataListener
import app.sensor.SensorTypeCollector

internal class ModelServiceProvider(private val holder: SensorTypeCollector) : () -> Any {
    override fun invoke(): Any = holder.sensorFlowWrapperProvider.get() as SensorDataListener
}
