/*
 * Holds one gravity sample with its time and tracking state, serialized to JSON with the same keys
 * AccelerometerData uses. The interfaces reach the private timestamp and state through the
 * overrides. encode converts the values in place, and downSample hands them to Pablo's gravity
 * entry.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.dratetec.recording.pablo.Pablo
import app.sensor.GravityCollector
import app.sensor.ValueConverter
import kotlin.reflect.KClass
import com.google.gson.annotations.SerializedName

internal data class GravityData(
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

    /**
     * The record's fields and JSON keys match AccelerometerData, so this returned class is what
     * ties it to GravityCollector.
     */
    override fun getTimestampInfo(): KClass<*> = GravityCollector::class

    override fun getTimestamp(): Long = timestamp

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTrackingState(): String = trackingState

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    /**
     * The values are replaced in place, so calling this twice converts them twice.
     */
    override fun encode(encoder: ValueConverter) {
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        xAccel = encoder.scaleDouble(xAccel.toDouble(), 10).toFloat()
        yAccel = encoder.scaleDouble(yAccel.toDouble(), 10).toFloat()
        zAccel = encoder.scaleDouble(zAccel.toDouble(), 10).toFloat()
    }

    override fun downSample(downSampler: Pablo) {
        downSampler.processGravity(timestamp / 1000.0, xAccel, yAccel, zAccel)
    }
}
