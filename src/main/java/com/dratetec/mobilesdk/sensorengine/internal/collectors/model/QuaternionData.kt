/*
 * Holds one orientation quaternion with its timestamp and tracking state, serialized by Gson under
 * the q_ keys. collectorOrigin is a mutable, non-serialized property declared outside the
 * constructor. It is therefore excluded from the data class equals, hashCode and copy, and a copy
 * falls back to SensorEventConverter. encode scales all four components in place and downSample
 * forwards them, so calling downSample after encode passes the scaled values.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.google.gson.annotations.SerializedName

import app.sensor.SensorEventConverter
import app.sensor.ValueConverter

import com.dratetec.recording.pablo.Pablo

import kotlin.reflect.KClass

data class QuaternionData(
        @SerializedName("time_unix_epoch") private var timestamp: Long,
        @SerializedName("q_w") var w: Float,
        @SerializedName("q_x") var x: Float,
        @SerializedName("q_y") var y: Float,
        @SerializedName("q_z") var z: Float,
        @SerializedName("tracking_state") private var trackingState: String,
        @Transient val id: Long
) : BaseData(), UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, DownSampled {

    /**
     * The class that is the source of this data.
     */
    @Transient
    var collectorOrigin: KClass<*> = SensorEventConverter::class

    override fun getTimestampInfo(): KClass<*> {
        return collectorOrigin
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
        x = encoder.scaleDouble(x.toDouble(), 16).toFloat()
        y = encoder.scaleDouble(y.toDouble(), 16).toFloat()
        z = encoder.scaleDouble(z.toDouble(), 16).toFloat()
        w = encoder.scaleDouble(w.toDouble(), 16).toFloat()
    }

    override fun downSample(downSampler: Pablo) {
        // The components go in w, x, y, z order after the timestamp, which is divided by 1000.0 as
        // a Double.
        downSampler.processQuaternion(timestamp.toDouble() / 1000.0, w, x, y, z)
    }
}
