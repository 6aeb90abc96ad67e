/*
 * Polls screen state until cancelled: each round builds an OsScreenState from the keyguard lock
 * flag and the power manager's interactive flag, emits it, then waits periodMillis.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.OsScreenState
import app.sensor.PowerStateMonitor
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector

internal class ScreenStatePollingFlow(private val source: PowerStateMonitor, private val periodMillis: Long) {
    suspend fun collect(collector: FlowCollector<Any?>) {
        do {
            collector.emit(OsScreenState(isLocked = source.keyguardManager.isKeyguardLocked, isInteractive = source.powerManager.isInteractive))
            delay(periodMillis)
        } while (true)
    }
}
