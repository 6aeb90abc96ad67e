package com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.BaseData
import com.google.gson.annotations.SerializedName

/**
 * A location fix as written to the filter engine. Optional accuracies are null when the fix has
 * none; the provider is GPSLOC, FUSED or NETLOC and is written as "source".
 */
data class LocationTuple(
    @SerializedName("ts") val timestamp: Long,
    @SerializedName("latitude") val latitude: Double,
    @SerializedName("longitude") val longitude: Double = 0.0,
    @SerializedName("altitude") val altitude: Double,
    @SerializedName("bearing") val bearing: Double,
    @SerializedName("speed") val speed: Double?,
    @SerializedName("horizontal_accuracy") val horizontalAccuracy: Double?,
    @SerializedName("vertical_accuracy") val verticalAccuracy: Float,
    @SerializedName("bearing_accuracy") val bearingAccuracy: Float,
    @SerializedName("speed_accuracy") val speedAccuracy: Float,
    @SerializedName("altitude_accuracy") val altitudeAccuracy: Double?,
    @SerializedName("elapsed_time") val elapsedTime: Long,
    @SerializedName("elapsed_realtime_nanos") val elapsedRealtimeNanos: Long,
    @SerializedName("mock") val isMock: Boolean,
    @SerializedName("source") val provider: String,
) : BaseData(), Tuple {
    /** True for fixes from the GPS provider. */
    val isGPS: Boolean
        get() = provider == "GPSLOC"
}
