package com.dratetec.mobilesdk.sensorengine.internal

import app.network.IdleEvent
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * Body of the state flow of the unavailable playback (PlaybackStub): playback never starts, so
 * the only state it reports is idle. [arity] is the function arity the caller passes.
 */
class PlaybackStateBlock(
    @Suppress("UNUSED_PARAMETER") arity: Int,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(flow: FlowCollector<Any?>) {
        flow.emit(IdleEvent.INSTANCE)
    }
}
