/*
 * Builds one SensorEngineImpactData record per ImpactData from the impact's readings, the clock, a
 * config string from the state provider and a version from the settings store. analyze wraps
 * buildPayload in a cold flow, so nothing is read until the flow is collected.
 */
package app.sensor

import kotlinx.coroutines.flow.buffer
import app.network.SensorEngineImpactData
import app.network.StateProvider
import app.network.SettingsStore
import com.dratetec.mobilesdk.sensorengine.internal.impact.ImpactData
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow

class ImpactDataFlowSource(
    val impactTickHistory: ImpactTickHistory,
    private val timeProvider: SystemClockTimeProvider,
    private val sdkConfiguration: StateProvider,
    private val sdkVersions: SettingsStore
) : ImpactAnalyzer {

    override fun analyze(impactData: ImpactData, maxSamples: Int, msOffset: Int): Flow<SensorEngineImpactData> {
        // Each collection runs buildPayload again and emits exactly one value, and buffer lets
        // that emitting side run separately from the collector.
        return flow {
            val payload = buildPayload(impactData)
            emit(payload)
        }.buffer()
    }

    suspend fun buildPayload(impactData: ImpactData): SensorEngineImpactData {
        val currentSnapshot = timeProvider.currentTimeMillis()
        val nowSeconds = TimeUnit.MILLISECONDS.toSeconds(currentSnapshot)
        // toSeconds truncates, so 10_500 ms gives 10 s and an impact 3 seconds ago starts at 7;
        // this value is in seconds, while creationTimestamp below is in milliseconds.
        val startTime = nowSeconds - impactData.getSecondsAgo()
        // Suspends until the state flow yields its first map; a missing key or a non-String value
        // falls back to "{}".
        val config = sdkConfiguration.stateFlow().first()["sensorflow_config_json"] as? String ?: "{}"
        val versionSf = sdkVersions.getValues().getOrDefault("sensorflow", "")
        val platform = "phone"
        return SensorEngineImpactData(
            0, // sequence
            impactData.getGuid(), // phoneImpactId
            impactData.getPlanarMagnitude(), // planarMagnitude
            impactData.getDurationMillis(), // durationMillis
            impactData.getPhoneTimestamp(), // phoneTimestamp
            startTime, // filterEngineTimestamp
            timeProvider.currentTimeMillis(), // creationTimestamp
            "", // ticks
            impactData.getPhoneImpactAlgorithmVersion(), // phoneImpactAlgorithmVersion
            config, // sensorFlowConfig
            versionSf, // sensorFlowVersion
            platform, // impactSource
        )
    }
}
