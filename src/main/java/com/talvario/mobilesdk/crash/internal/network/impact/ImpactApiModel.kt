package com.talvario.mobilesdk.crash.internal.network.impact

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of an impact alert upload, built from the sensor engine's impact by ImpactApiMapper.
 */
@Serializable
data class ImpactApiModel(
    @SerialName("phone_impact_id") val phoneImpactId: Long,
    @SerialName("timestamp_seconds") val timestampSeconds: Long,
    @SerialName("duration_millis") val durationMillis: Long,
    @SerialName("filter_engine_timestamp") val filterEngineTimestamp: Long,
    @SerialName("phone_timestamp") val phoneTimestamp: Long,
    @SerialName("planar_magnitude") val planarMagnitude: Double,
    @SerialName("sequence") val sequence: Int,
    @SerialName("ticks") val ticks: String?,
)
