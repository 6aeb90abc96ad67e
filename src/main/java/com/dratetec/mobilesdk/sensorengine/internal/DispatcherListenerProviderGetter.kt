package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorDataDispatcher
import app.sensor.SensorDataListener

internal class DispatcherListenerProviderGetter(private val provider: SensorDataDispatcher) : () -> Any {
    /**
     * Each call runs get() on the provider again. No instance is kept here.
     */
    override fun invoke(): SensorDataListener = provider.sensorFlowWrapperProvider.get() as SensorDataListener
}
