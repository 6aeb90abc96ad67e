package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TimeSource
import app.sensor.TriggerSensorSpy
import kotlin.coroutines.Continuation

/**
 * onEach action of the recording trigger sensor: each trigger event is converted to its recorded
 * form and sent to the recorder sink before it goes downstream.
 */
class TriggerRecordingLambda(
    private val spy: TriggerSensorSpy,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (Any?) -> Unit {
    override suspend fun invoke(event: Any?) {
        spy.recorderSink.send(spy.converter.toRecordedTriggerEvent(event as TimeSource))
    }
}
