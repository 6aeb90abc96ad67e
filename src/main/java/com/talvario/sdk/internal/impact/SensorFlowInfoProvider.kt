/*
 * Interface whose single call returns the SensorFlowInfo used for impact handling.
 */
package com.talvario.sdk.internal.impact

import com.talvario.sdk.InternalConfigExtensions
import app.network.SettingsStore


interface SensorFlowInfoProvider {
    fun sensorFlowImpactInfo(): SensorFlowInfo
}
