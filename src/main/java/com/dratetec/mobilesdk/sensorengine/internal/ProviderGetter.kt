/*
 * A function that fetches a SensorDataListener from the holder's sensor flow wrapper provider each
 * time it is called.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelDownloader
import app.sensor.SensorDataListener

internal class ProviderGetter(
    private val holder: ModelDownloader,
) : () -> SensorDataListener {
    override fun invoke(): SensorDataListener = holder.sensorFlowWrapperProvider.get()
}
