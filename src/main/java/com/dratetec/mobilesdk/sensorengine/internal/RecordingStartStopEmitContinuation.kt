package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StartStopSessionState
import app.sensor.RecordingStartStopEmitter
import kotlin.Pair
import kotlinx.coroutines.flow.FlowCollector

class RecordingStartStopEmitContinuation(
    private val owner: RecordingStartStopEmitter
) {
    var result: Any? = null
    var state: Int = 0
    var savedOwner: RecordingStartStopEmitter? = null
    var pair: Pair<*, *>? = null
    var flow: FlowCollector<Any?>? = null

    /**
     * Saves the result and flags the state so emit resumes where it suspended, not from the start.
     */
    suspend fun resume(result: Any?): Any? {
        this.result = result
        // Marks the call as resumed
        state = state or Int.MIN_VALUE
        return owner.emit(pair as Pair<StartStopSessionState, Number>)
    }
}
