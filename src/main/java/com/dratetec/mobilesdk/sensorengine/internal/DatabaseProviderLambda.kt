/*
 * Supplies a SensorDataListener by taking the value of the ModelSaver's sensorFlowWrapperProvider
 * and casting it, throwing ClassCastException on a mismatched type.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelSaver
import app.sensor.SensorDataListener

internal class DatabaseProviderLambda(
    private val databaseHolder: ModelSaver,
) : () -> SensorDataListener {
    override fun invoke(): SensorDataListener =
        databaseHolder.sensorFlowWrapperProvider.get() as SensorDataListener
}
