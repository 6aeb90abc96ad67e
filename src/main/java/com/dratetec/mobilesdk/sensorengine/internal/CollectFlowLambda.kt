/*
 * Collects the owner coordinator's recording state flow inside the given scope, handing each state
 * to a RecordingStateHandler built from that scope and the coordinator.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.RecordingCoordinator
import app.sensor.RecordingStateHandler
import kotlinx.coroutines.CoroutineScope

internal class CollectFlowLambda(
    private val ownerCoordinator: RecordingCoordinator
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val stateFlow = ownerCoordinator.recordingStateManager.states()
        val collector = RecordingStateHandler(scope, ownerCoordinator)
        // collect suspends here until the state flow completes or the calling scope is cancelled.
        stateFlow.collect(collector)
    }

}
