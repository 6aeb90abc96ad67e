package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorDataDispatcher
import app.sensor.SensorDataListener
import r4.ProviderFunction0

internal class ProviderGetter2(private val provider: SensorDataDispatcher) : ProviderFunction0 {
    /**
     * Each call runs get() on the provider again. No instance is kept here.
     */
    override fun invoke(): SensorDataListener = provider.getSensorFlowWrapperProvider().get()
}
