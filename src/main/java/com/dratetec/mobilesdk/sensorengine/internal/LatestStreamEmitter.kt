package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ConvertingSensorSource
import app.sensor.LocationFix
import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedLocationStream
import kotlin.coroutines.Continuation

/**
 * onEach action of the recording location source's latest-location stream: each fix is recorded
 * as stream B (the counterpart of LocationStreamEmitter, which records observeFor's fixes as C).
 */
class LatestStreamEmitter(
    private val pipeline: ConvertingSensorSource,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(item: Any?) {
        pipeline.recorderSink.send(pipeline.converter.buildLocationData(item as LocationFix, RecordedLocationStream.B))
    }
}
