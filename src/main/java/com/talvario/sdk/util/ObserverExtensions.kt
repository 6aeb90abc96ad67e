@file:JvmName("ObserverExtensions")

package com.talvario.sdk.util

import io.reactivex.Observer

/** Kotlin face of [ObserverWithErrorConverterKt.withErrorConverter]. */
fun <T : Any> Observer<in T>.withErrorConverter(errorConverter: OneCmtErrorConverter): Observer<T> =
    ObserverWithErrorConverter<T>(this, errorConverter)
