/*
 * Records a significant-motion event with two timestamps: the reported time under reported_time
 * and a system time under time_unix_epoch. The battery level and filter-engine timestamp are
 * @Transient, so they are left out of the JSON yet are still served through getBatteryLevel and
 * getTuple. setTimestamp and getTimestamp act only on the reported time, never on systemTimestamp.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.google.gson.annotations.SerializedName

import app.sensor.SensorFlowCollector
import app.sensor.SignificantMotionTuple
import app.sensor.TupleSource
import app.sensor.ValueConverter

import com.dratetec.mobilesdk.sensorengine.internal.collectors.model.tuple.Tuple

import kotlin.reflect.KClass

data class SignificantMotionData(
        @SerializedName("reported_time") private var timestamp: Long,
        @SerializedName("time_unix_epoch") var systemTimestamp: Long,
        @Transient private val batteryLevel: Float,
        @SerializedName("tracking_state") private var trackingState: String,
        @Transient private val filterEngineTimestamp: Long,
        @Transient val id: Long
) : BaseData(), Battery, PersistsState, Persisted, UnprocessedTimestampData, StateAffecting, FixedFloatEncodable, TupleSource {

    override fun getTimestampInfo(): KClass<*> {
        return SensorFlowCollector::class
    }

    override fun setTimestamp(value: Long) {
        timestamp = value
    }

    override fun getTrackingState(): String {
        return trackingState
    }

    override fun setTrackingState(value: String) {
        trackingState = value
    }

    override fun getBatteryLevel(): Float {
        return batteryLevel
    }

    override fun getTimestamp(): Long {
        return timestamp
    }

    override fun encode(encoder: ValueConverter) {
        // Reduce each value to a fixed precision before it is encoded
        systemTimestamp = encoder.scaleDouble(encoder.toDouble(systemTimestamp), 11).toLong()
        // Only the two timestamps are scaled, and because this rewrites timestamp in place, a
        // later getTuple call carries the scaled value.
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
    }

    override fun getTuple(): Tuple {
        return SignificantMotionTuple(timestamp, filterEngineTimestamp, trackingState)
    }
}
