package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

/**
 * One tick of a timed re-emission: emits [value] to [collector] again. The timed collectors run it
 * through CloseableUtils.runTimed, so the latest value is repeated at a fixed interval until a newer
 * value cancels the run.
 */
internal class TimeoutRetryAttempt(
    private val collector: FlowCollector<Any?>,
    private val value: Any?,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        collector.emit(value)
    }
}
