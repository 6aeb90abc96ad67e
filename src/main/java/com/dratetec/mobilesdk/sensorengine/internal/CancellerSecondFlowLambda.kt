package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelDownloadCanceller
import app.sensor.ModelDownloadCollector
import kotlinx.coroutines.CoroutineScope

/**
 * Second collector [LaunchCollectorsLambda] launches: cancels the queued work of every request id
 * the triggers publish as a cancellation.
 */
internal class CancellerSecondFlowLambda(
    private val canceller: ModelDownloadCanceller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        canceller.modelDownloadTriggers.eventFlow.collect(ModelDownloadCollector(canceller, 1))
    }
}
