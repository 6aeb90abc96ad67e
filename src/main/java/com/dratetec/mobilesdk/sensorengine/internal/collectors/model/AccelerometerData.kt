/*
 * Holds one accelerometer sample with its time and tracking state, serialized under the
 * SerializedName keys. The interface overrides reach the private timestamp and state. encode
 * rewrites the fields in place through a ValueConverter, and downSample passes the sample to
 * Pablo.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.dratetec.recording.pablo.Pablo
import app.sensor.AccelerometerCollector
import app.sensor.ValueConverter
import kotlin.reflect.KClass
import com.google.gson.annotations.SerializedName

internal data class AccelerometerData(
    @field:SerializedName("time_unix_epoch")
    private var timestamp: Long,
    @field:SerializedName("accel_x")
    @get:JvmName("getXAccel")
    var xAccel: Float,
    @field:SerializedName("accel_y")
    @get:JvmName("getYAccel")
    var yAccel: Float,
    @field:SerializedName("accel_z")
    @get:JvmName("getZAccel")
    var zAccel: Float,
    @field:SerializedName("tracking_state")
    private var trackingState: String,
    @Transient @get:JvmName("getId") val id: Long
) : BaseData(), UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, DownSampled {

    override fun getTimestampInfo(): KClass<*> = AccelerometerCollector::class

    override fun getTimestamp(): Long = timestamp

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTrackingState(): String = trackingState

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    /**
     * Each field is overwritten with its converted value, so a second call converts already
     * converted numbers again.
     */
    override fun encode(encoder: ValueConverter) {
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        xAccel = encoder.scaleDouble(xAccel.toDouble(), 10).toFloat()
        yAccel = encoder.scaleDouble(yAccel.toDouble(), 10).toFloat()
        zAccel = encoder.scaleDouble(zAccel.toDouble(), 10).toFloat()
    }

    override fun downSample(downSampler: Pablo) {
        // Dividing by 1000.0 keeps the fraction, so 2500 becomes 2.5 rather than 2.
        downSampler.processAccelerometer(timestamp / 1000.0, xAccel, yAccel, zAccel)
    }
}
