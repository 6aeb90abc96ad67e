/*
 * Coroutine body that passes each recording state of the recorder to a UriEventHandler, cancelling
 * unfinished handling when a newer state arrives.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.SensorRecorder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

internal class FlowCollectLambda(owner: SensorRecorder) : suspend (CoroutineScope) -> Unit {
    internal val owner: SensorRecorder = owner
    override suspend fun invoke(p1: CoroutineScope) {
        owner.recordingState
            .collectLatest(UriEventHandler(owner))
    }
}
