/*
 * Holds one pressure sample with its timestamp and tracking state, serialized by Gson under the
 * annotated keys. The same values either go to Pablo through downSample or are overwritten in
 * place by encode.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.google.gson.annotations.SerializedName

import app.sensor.PressureCollector
import app.sensor.ValueConverter

import com.dratetec.recording.pablo.Pablo

import kotlin.reflect.KClass

data class PressureData(
        @SerializedName("time_unix_epoch") private var timestamp: Long,
        @SerializedName("pressure") var pressure: Float,
        @SerializedName("tracking_state") private var trackingState: String,
        @Transient val id: Long
) : BaseData(), UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, DownSampled {

    override fun getTimestampInfo(): KClass<*> {
        return PressureCollector::class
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

    override fun downSample(downSampler: Pablo) {
        // Dividing by 1000.0 in Double keeps the fraction, so a timestamp of 2250 is passed as
        // 2.25.
        downSampler.processPressure(timestamp.toDouble() / 1000.0, pressure)
    }

    override fun encode(encoder: ValueConverter) {
        // Reduce each value to a fixed precision before it is encoded
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        // Pressure is scaled with 16, the same as the quaternion components, unlike the 10 used
        // for most other sensor floats.
        pressure = encoder.scaleDouble(pressure.toDouble(), 16).toFloat()
    }
}
