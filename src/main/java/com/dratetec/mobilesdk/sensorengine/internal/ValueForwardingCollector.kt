package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.DisplayState
import app.sensor.RecordingSourceDecorator
import kotlinx.coroutines.flow.FlowCollector

/**
 * Converts each display state before recording it, one value per emission.
 */
internal class ValueForwardingCollector(private val owner: RecordingSourceDecorator) : FlowCollector<DisplayState> {
    override suspend fun emit(value: DisplayState) {
        owner.recorderSink.record(owner.converter.convert(value))
    }
}
