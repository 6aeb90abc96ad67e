/*
 * Forwards every emitted value unchanged to the wrapped collector and adds no behaviour of its
 * own.
 */
package com.talvario.mobilesdk.internalcoreapi.internal

import kotlinx.coroutines.flow.FlowCollector

internal class ErrorPassThroughCollector<T>(private val collector: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        this.collector.emit(value)
    }
}
