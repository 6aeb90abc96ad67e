/*
 * Tees each DisplayState: converts it to recorded data for the owner's recorder sink, then
 * re-emits the original value downstream.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DisplayState
import app.sensor.RecordingSourceDecorator
import kotlinx.coroutines.flow.FlowCollector

internal class ValueForwardingCollector(
    private val owner: RecordingSourceDecorator,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<DisplayState>, DisplayState) -> Unit {
    override suspend fun invoke(collector: FlowCollector<DisplayState>, value: DisplayState) {
        // Sending comes first, so if send throws, the value is never emitted downstream.
        owner.recorderSink.send(owner.converter.toRecordedData(value))
        collector.emit(value)
    }
}
