/*
 * Builds a SensorFlowInfo on each call from the version stored under the sensorflow key and the
 * configured sensor flow JSON. When the key is missing, the version is an empty string.
 */
package com.talvario.sdk.internal.impact

import com.talvario.sdk.InternalConfigExtensions
import app.network.SettingsStore

class SensorFlowInfoProviderImpl(
    private val configuration: InternalConfigExtensions,
    private val sensorEngineSdkVersions: SettingsStore,
) : SensorFlowInfoProvider {

    companion object {
        const val SENSORFLOW_KEY = "sensorflow"
    }

    override fun sensorFlowImpactInfo(): SensorFlowInfo = SensorFlowInfo(
        sensorEngineSdkVersions.values.getOrDefault(SENSORFLOW_KEY, "") as String,
        configuration.sensorFlowConfigJson
    )
}
