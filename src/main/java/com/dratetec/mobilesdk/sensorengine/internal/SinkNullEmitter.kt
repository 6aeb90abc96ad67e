/*
 * Emits one null into the wrapped sink per emitNull call, suspending while the sink handles it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

internal class SinkNullEmitter(
    private val sink: FlowCollector<Any?>,
) {
    suspend fun emitNull() {
        sink.emit(null)
    }
}
