/*
 * Holds one gyroscope sample with its time and tracking state, serialized under the gyro_ and
 * shared time and state keys. The private timestamp and state are read and written only through
 * the interface overrides. encode rewrites the axes and time in place via ValueConverter, and
 * downSample feeds them to Pablo.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.dratetec.recording.pablo.Pablo
import app.sensor.GyroscopeCollector
import app.sensor.ValueConverter
import kotlin.reflect.KClass
import com.google.gson.annotations.SerializedName

internal data class GyroscopeData(
    @field:SerializedName("time_unix_epoch")
    private var timestamp: Long,
    @field:SerializedName("gyro_x")
    @get:JvmName("getXGyroscope")
    var xGyroscope: Float,
    @field:SerializedName("gyro_y")
    @get:JvmName("getYGyroscope")
    var yGyroscope: Float,
    @field:SerializedName("gyro_z")
    @get:JvmName("getZGyroscope")
    var zGyroscope: Float,
    @field:SerializedName("tracking_state")
    private var trackingState: String,
    @Transient @get:JvmName("getId") val id: Long
) : BaseData(), UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, DownSampled {

    override fun getTimestampInfo(): KClass<*> = GyroscopeCollector::class

    override fun getTimestamp(): Long = timestamp

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTrackingState(): String = trackingState

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    /**
     * Overwrites each field with its converted value, so the conversion is not idempotent across
     * repeated calls.
     */
    override fun encode(encoder: ValueConverter) {
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        xGyroscope = encoder.scaleDouble(xGyroscope.toDouble(), 10).toFloat()
        yGyroscope = encoder.scaleDouble(yGyroscope.toDouble(), 10).toFloat()
        zGyroscope = encoder.scaleDouble(zGyroscope.toDouble(), 10).toFloat()
    }

    /**
     * The Long timestamp is divided by 1000.0 as a Double, so 2500 gives 2.5 instead of truncating
     * to 2.
     */
    override fun downSample(downSampler: Pablo) {
        downSampler.processGyroscope(timestamp / 1000.0, xGyroscope, yGyroscope, zGyroscope)
    }
}
