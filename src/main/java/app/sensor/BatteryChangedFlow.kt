/*
 * Turns each upstream value into a fetch of the sticky battery-changed intent, sending that intent
 * downstream and dropping the value when none is available.
 */
package app.sensor

import android.content.Intent
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryChangedFlow(
    private val downstream: FlowCollector<Intent>,
    private val receiver: StickyBroadcastFlow
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        receiver.stickyIntentFetcher
            .getStickyIntent(Intent.ACTION_BATTERY_CHANGED)
            ?.let { downstream.emit(it) }
    }
}
