/*
 * Converts each snapshot with the owner's converter and sends the result to the owner's
 * recorderSink, one item per emit.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.GeofenceRecorder
import app.sensor.SnapshotSource
import kotlinx.coroutines.flow.FlowCollector

internal class MappingCollector(
    private val owner: GeofenceRecorder
) : FlowCollector<SnapshotSource> {
    override suspend fun emit(value: SnapshotSource) {
        owner.recorderSink.send(owner.converter.toRecorded(value))
    }
}
