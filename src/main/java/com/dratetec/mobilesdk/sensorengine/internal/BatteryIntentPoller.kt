package com.dratetec.mobilesdk.sensorengine.internal

import android.content.Intent
import app.sensor.BatteryConfig
import app.sensor.StickyBroadcastFlow
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class BatteryIntentPoller(
    private val config: BatteryConfig,
    private val stickyBroadcastFlow: StickyBroadcastFlow,
) {
    /**
     * Emits the given battery intent, then polls the sticky battery broadcast every 10 seconds
     * and emits every intent that is found.
     */
    suspend fun collect(collector: FlowCollector<Intent>, intent: Intent) {
        // The given intent goes out at once, before the first 10-second wait.
        collector.emit(intent)

        // Loops forever. It stops only when the collecting coroutine is cancelled, which delay
        // detects.
        do {
            delay(10.seconds)

            val batteryIntent = stickyBroadcastFlow.getStickyIntentFetcher()
                .getStickyIntent(Intent.ACTION_BATTERY_CHANGED)

            // If no sticky intent is found, nothing is emitted for that tick.
            if (batteryIntent != null) {
                collector.emit(batteryIntent)
            }
        } while (true)

    }
}
