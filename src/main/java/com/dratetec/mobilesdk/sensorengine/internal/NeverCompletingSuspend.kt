/*
 * Suspends its caller until the surrounding coroutine is cancelled, so awaitForever never returns
 * normally.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.awaitCancellation

internal class NeverCompletingSuspend {
    suspend fun awaitForever(): Nothing = awaitCancellation()
}
