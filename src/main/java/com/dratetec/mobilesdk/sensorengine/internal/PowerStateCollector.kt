package com.dratetec.mobilesdk.sensorengine.internal

import android.content.Intent
import app.sensor.StickyBroadcastFlow
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector

/**
 * onStart action of StickyBroadcastFlow: emits the current sticky battery broadcast when
 * collection starts, so the battery state is known before the first power broadcast arrives.
 * Nothing is emitted when no sticky battery intent is available.
 */
class PowerStateCollector(
    private val owner: StickyBroadcastFlow,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) {
        owner.stickyIntentFetcher.getStickyIntent(Intent.ACTION_BATTERY_CHANGED)?.let { collector.emit(it) }
    }
}
