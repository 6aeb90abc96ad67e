package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.ModelDownloadCanceller
import app.sensor.ModelDownloadCollector
import kotlinx.coroutines.CoroutineScope

/**
 * First collector [LaunchCollectorsLambda] launches: enqueues the download-and-save work for every
 * model download request the triggers publish.
 */
internal class CancellerFlowLambda(
    private val canceller: ModelDownloadCanceller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        canceller.modelDownloadTriggers.stateFlow.collect(ModelDownloadCollector(canceller, 0))
    }
}
