package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PabloFlowParams as StateUpdateParams
import app.sensor.PabloRepository as StateRepository
import app.sensor.PabloConfig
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
    val fixed = (config.stateFlow as kotlinx.coroutines.flow.Flow<Any?>).shareIn(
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
                    state as PabloConfig,
                    fixed.transformLatest(configChangeTransform()),
                ),
            )
        }
    }
}

/**
 * The configuration changes handed on with a started state: every later non-null state of the
 * shared stream, each newer one cancelling the hand-off of the previous.
 */
private fun configChangeTransform(): suspend FlowCollector<PabloConfig>.(Any?) -> Unit = { state ->
    if (state is PabloConfig) emit(state)
}

/**
 * The block PabloRepository builds its wakeup flow from (FlowKt.flow): runs [throttleEvents] over
 * [config]'s state in [scope].
 */
internal class ThrottledEventFlow(
    private val config: StateRepository,
    private val scope: CoroutineScope,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (FlowCollector<StateUpdateParams?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<StateUpdateParams?>) {
        collector.throttleEvents(config, scope)
    }
}
