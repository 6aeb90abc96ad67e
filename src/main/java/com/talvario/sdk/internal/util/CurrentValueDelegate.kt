/*
 * Exposes a flow's latest value as a read-only delegated property, backed by a StateFlow shared in
 * the given scope.
 */
package com.talvario.sdk.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.runBlocking
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class CurrentValueDelegate<T>(flow: Flow<T>, scope: CoroutineScope) : ReadOnlyProperty<Any?, T> {
    private val state: StateFlow<T>

    init {
        // This blocks the constructing thread until the flow emits, because stateIn without an
        // initial value suspends until the first value arrives.
        state = runBlocking {
            flow.stateIn(scope)
        }
    }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return state.value
    }
}
