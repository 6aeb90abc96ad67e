/*
 * Resuming invokes the owner MetricsCollector once, with no arguments.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MetricsCollector

internal class MutexLockState(
    private val owner: MetricsCollector
) {
    suspend fun resume() {
        owner.invoke()
    }
}
