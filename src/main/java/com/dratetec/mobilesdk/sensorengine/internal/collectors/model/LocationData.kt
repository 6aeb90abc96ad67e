/*
 * Holds one location reading together with device context such as battery, power, Wi-Fi and
 * network, serialized by Gson under the keys given in each annotation, while the @Transient
 * members stay out of the JSON. The private timestamp, battery level and tracking state are
 * reached only through the interface overrides, and the timestamp and tracking state can be
 * rewritten through them after construction. encode overwrites several numeric fields in place, so
 * calling it a second time scales values that are already scaled.
 */
package com.dratetec.mobilesdk.sensorengine.internal.collectors.model

import com.google.gson.annotations.SerializedName

import app.sensor.LocationFix
import app.sensor.LocationTimeCollector
import app.sensor.ValueConverter

import kotlin.reflect.KClass

data class LocationData(
        @SerializedName("altitude") val altitude: Double,
        @SerializedName("battery_level") private var batteryLevel: Float,
        @SerializedName("course") var course: Float,
        @SerializedName("horizontal_accuracy") var horizontalAccuracy: Float,
        @SerializedName("latitude") val latitude: Double,
        @SerializedName("longitude") val longitude: Double,
        @SerializedName("powered") val powered: Int,
        @SerializedName("speed") var speed: Float,
        @SerializedName("source") val source: String,
        @SerializedName("time_unix_epoch") private var timestamp: Long,
        @SerializedName("time_zone") val timeZone: Int,
        @SerializedName("vertical_accuracy") var verticalAccuracy: Float,
        @SerializedName("wifi_state") val wifiState: Int,
        @SerializedName("audio_context") val audioContext: String,
        @SerializedName("network") val network: String,
        @SerializedName("tracking_config_version") val version: String,
        @SerializedName("tracking_state")
        private var trackingState: String,
        @Transient val id: Long
) : BaseData(), Battery, UnprocessedTimestampData, PersistsState, Persisted, FixedFloatEncodable, StateAffecting {

    /**
     * Kept out of the JSON and, being declared outside the constructor, also out of the data class
     * equals, hashCode and copy.
     */
    @Transient
    var osLocation: LocationFix? = null

    /**
     * The class that is the source of this data.
     */
    @Transient
    var collectorOrigin: KClass<*> = LocationTimeCollector::class

    override fun getTrackingState(): String {
        return trackingState
    }

    /**
     * Returns the mutable collectorOrigin, so a caller can change the reported source per
     * instance; it defaults to LocationTimeCollector.
     */
    override fun getTimestampInfo(): KClass<*> {
        return collectorOrigin
    }

    override fun setTimestamp(value: Long) {
        timestamp = value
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
        timestamp = encoder.scaleDouble(encoder.toDouble(timestamp), 11).toLong()
        course = encoder.scaleDouble(course.toDouble(), 10).toFloat()
        batteryLevel = encoder.scaleDouble(batteryLevel.toDouble(), 10).toFloat()
        horizontalAccuracy = encoder.scaleDouble(horizontalAccuracy.toDouble(), 4).toFloat()
        speed = encoder.scaleDouble(speed.toDouble(), 10).toFloat()
        verticalAccuracy = encoder.scaleDouble(verticalAccuracy.toDouble(), 4).toFloat()
    }
}
