/*
 * Runs the wrapped suspend block and returns its result, ignoring the scope.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.CoroutineScope

internal class SuspendBlockRunner(
    private val block: suspend () -> Any?
) {
    suspend operator fun invoke(scope: CoroutineScope): Any? = block()
}
