/*
 * Converts a location fix to location data tagged RecordedLocationStream.C, then sends it to the
 * recorder sink; if conversion throws, nothing is sent.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConvertingSensorSource
import app.sensor.LocationFix as LocationPoint
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream

internal class LocationStreamEmitter(private val pipeline: ConvertingSensorSource) {
    suspend fun emit(item: LocationPoint) {
        val payload = pipeline.converter.buildLocationData(item, RecordedLocationStream.C)
        pipeline.recorderSink.send(payload)
    }
}
