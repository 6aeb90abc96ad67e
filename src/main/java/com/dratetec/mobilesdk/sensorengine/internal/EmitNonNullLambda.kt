/*
 * Emits the value only when it is non-null, and returns whether it emitted.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.FlowCollector

suspend fun <T : Any> FlowCollector<T>.emitNonNull(value: T?) =
    value?.let { emit(it);true } == true
