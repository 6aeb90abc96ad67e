/*
 * Tees each SensorEvent: the pipeline converts it and sends it to recorderSink first, then the raw
 * event goes to listener, whose result is returned.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import android.hardware.SensorEvent
import app.sensor.RecordingFlowSource

class SensorEventForwarder(
    private val pipeline: RecordingFlowSource,
    private val listener: (SensorEvent) -> Any?
) : (SensorEvent) -> Any? {
    override fun invoke(event: SensorEvent): Any? {
        val convertedEvent = pipeline.converter.toRecorded(event)
        pipeline.recorderSink.send(convertedEvent)
        return listener(event)
    }
}
