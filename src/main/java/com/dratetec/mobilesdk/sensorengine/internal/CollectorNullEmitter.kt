/*
 * Wraps a flow collector so that each emitNull call sends exactly one null value into it.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

internal class CollectorNullEmitter(
    private val collector: FlowCollector<Any?>,
) {
    suspend fun emitNull() {
        collector.emit(null)
    }
}
