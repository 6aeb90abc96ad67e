/*
 * Runs a helper job alongside a wait on the owner's status flow. LaunchAndCollectBody is launched
 * in the scope, and status values are then read as lists until one contains none of the given
 * sensor samples. After that, the helper job is cancelled.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.takeWhile
import app.sensor.WifiNameFilter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collect

internal class LaunchAndCollectLambda(
    private val ownerCoordinator: WifiNameFilter,
    private val sensorSamples: List<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val collectJob = scope.launch(block = LaunchAndCollectBody(ownerCoordinator, null))
        val stateFlow = ownerCoordinator.settings.statusFlow()
        // Each status must be a List. For example, with samples [A], status [A, B] continues,
        // while [B] or an empty list ends the wait.
        val buffer = stateFlow.takeWhile { missing -> (missing as List<*>).any { it in sensorSamples } }
        buffer.collect()
        collectJob.cancel(null)
    }

}
