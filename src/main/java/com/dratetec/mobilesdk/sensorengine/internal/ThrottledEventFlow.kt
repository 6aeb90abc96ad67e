package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.StateUpdateParams
import app.sensor.StateRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.transformLatest

internal suspend fun FlowCollector<StateUpdateParams?>.throttleEvents(
    config: StateRepository,
    scope: CoroutineScope,
) {
    // Replay is 0, so each take(1) waits for the next new state and does not see one already
    // emitted.
    val fixed = config.stateFlow.shareIn(
        scope,
        SharingStarted.Lazily,
        0,
    )
    // Never returns normally; it ends only through cancellation or an exception.
    while (true) {
        val state = fixed.take(1).firstOrNull()
        if (state == null) {
            // A flow that completes with no value gives null here, and the loop goes straight on
            // to wait again.
            emit(null)
        } else {
            emit(
                StateUpdateParams(
                    state,
                    fixed.transformLatest(configChangeTransform()),
                ),
            )
        }
    }
}
