/*
 * Holds one uncalibrated magnetometer sample with per-axis bias, accuracy and computedBias,
 * serialized by Gson under the annotated keys with id kept out. The timestamp and tracking state
 * are private and reached only through the interface overrides. encode scales the timestamp and
 * all six axis floats in place, and downSample passes the current field values to Pablo. The order
 * in which the two are called therefore decides whether the down-sampler sees scaled or raw
 * values.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.google.gson.annotations.SerializedName

import app.sensor.MagnetometerSensorMapper
import app.sensor.ValueConverter

import com.dratetec.recording.pablo.Pablo

import kotlin.reflect.KClass

data class MagnetometerData(
    @SerializedName("accuracy") val accuracy: Int,
    @SerializedName("time_unix_epoch") private var timestamp: Long,
    @SerializedName("bias_x") var xBias: Float,
    @SerializedName("bias_y") var yBias: Float,
    @SerializedName("bias_z") var zBias: Float,
    @SerializedName("mag_x") var xUncalibrated: Float,
    @SerializedName("mag_y") var yUncalibrated: Float,
    @SerializedName("mag_z") var zUncalibrated: Float,
    @SerializedName("computed_bias") val computedBias: Int,
    @SerializedName("tracking_state") private var trackingState: String,
    @Transient val id: Long
) : BaseData(), UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, DownSampled {

    /**
     * Unlike the location and quaternion models, this timestamp source is fixed and cannot be
     * changed per instance.
     */
    override fun getTimestampInfo(): KClass<*> {
        return MagnetometerSensorMapper::class
    }

    override fun getTrackingState(): String {
        return trackingState
    }

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun encode(encoder: ValueConverter) {
        // Reduce each value to a fixed precision before it is encoded
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        xUncalibrated = encoder.scaleDouble(xUncalibrated.toDouble(), 10).toFloat()
        yUncalibrated = encoder.scaleDouble(yUncalibrated.toDouble(), 10).toFloat()
        zUncalibrated = encoder.scaleDouble(zUncalibrated.toDouble(), 10).toFloat()
        xBias = encoder.scaleDouble(xBias.toDouble(), 10).toFloat()
        yBias = encoder.scaleDouble(yBias.toDouble(), 10).toFloat()
        zBias = encoder.scaleDouble(zBias.toDouble(), 10).toFloat()
    }

    /**
     * The timestamp is divided by 1000.0 as a Double, so 1500 reaches the down-sampler as 1.5. The
     * arguments follow in this order: the uncalibrated x, y and z, then accuracy and computedBias,
     * then the three biases.
     */
    override fun downSample(downSampler: Pablo) {
        downSampler.processRawMagnetometer(timestamp.toDouble() / 1000.0,
                xUncalibrated,
                yUncalibrated,
                zUncalibrated,
                accuracy,
                computedBias,
                xBias,
                yBias,
                zBias
        )
    }
}
