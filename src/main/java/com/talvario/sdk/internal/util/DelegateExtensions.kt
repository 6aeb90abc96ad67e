@file:JvmName("DelegateExtensions")

package com.talvario.sdk.internal.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlin.properties.ReadOnlyProperty
import kotlin.properties.ReadWriteProperty

/** Kotlin face of [CurrentValueDelegateKt.currentValue]. */
fun <T> currentValue(flow: Flow<T>, scope: CoroutineScope): ReadOnlyProperty<Any?, T> =
    CurrentValueDelegateKt.currentValue(flow, scope)

/** Kotlin face of [AssignOnceDelegateKt.assignOnce]. */
fun <T> assignOnce(name: String): ReadWriteProperty<Any?, T> = AssignOnceDelegateKt.assignOnce(name)

/** Extension form of [currentValue]. */
@JvmName("currentValueOf")
fun <T> Flow<T>.currentValue(scope: CoroutineScope): ReadOnlyProperty<Any?, T> = currentValue(this, scope)
