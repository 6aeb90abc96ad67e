/*
 * Emits the fixed string heartbeat into the given flow collector once.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

private class HeartbeatEmitter(private val collector: FlowCollector<Any?>) {
    suspend fun execute() {
        collector.emit("heartbeat")
    }
}
