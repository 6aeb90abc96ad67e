/*
 * Each function forwards to one helper and returns its result unchanged. @file:JvmName makes Java
 * see them as static methods of a class named UtilExtensions.
 */
@file:JvmName("UtilExtensions")

package com.talvario.mobilesdk.util.internal

import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import org.json.JSONObject

// Kotlin extension forms of the helpers in DateTimeUtilsKt, JsonMapKt, FlowExtensionsKt and
// NullableToString.

fun formatInstant(instant: Instant): String = DateTimeUtilsKt.formatInstant(instant)

fun JSONObject.toMap(): Map<String, Any> = JsonMapKt.toMap(this)

fun <T> Flow<T>.toSharedFlow(scope: CoroutineScope): Flow<T> = FlowExtensionsKt.toSharedFlow(this, scope)

/**
 * Same helper as nullableToString, but as an extension that can also be called on null.
 */
fun Any?.toStringOrNull(): String = NullableToString.toStringOrNull(this)

fun nullableToString(value: Any?): String = NullableToString.toStringOrNull(value)
