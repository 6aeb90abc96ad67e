/*
 * Holds one user-acceleration sample whose timestamp, axes and tracking state stay mutable, so
 * later steps can rewrite them in place. encode replaces the timestamp and the three axes with
 * scaled values, and downSample passes the current values to Pablo, so whichever ran last decides
 * what the down-sampler sees.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.dratetec.recording.pablo.Pablo
import app.sensor.UserAccelerationCollector
import app.sensor.ValueConverter
import com.google.gson.annotations.SerializedName
import kotlin.reflect.KClass

/**
 * One user-acceleration sample (acceleration without gravity), shaped like AccelerometerData; id is
 * transient so it stays out of the serialized form.
 */
internal data class UserAccelerationData(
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

    override fun getTimestampInfo(): KClass<*> = UserAccelerationCollector::class

    override fun getTimestamp(): Long = timestamp

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTrackingState(): String = trackingState

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    override fun encode(encoder: ValueConverter) {
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        xAccel = encoder.scaleDouble(xAccel.toDouble(), 10).toFloat()
        yAccel = encoder.scaleDouble(yAccel.toDouble(), 10).toFloat()
        zAccel = encoder.scaleDouble(zAccel.toDouble(), 10).toFloat()
    }

    override fun downSample(downSampler: Pablo) {
        // Divides as a double, so a timestamp of 1500 is passed as 1.5 with the fraction kept.
        downSampler.processUserAcceleration(timestamp / 1000.0, xAccel, yAccel, zAccel)
    }
}
