/*
 * Starts two coroutines in the given scope, each built from the same ModelDownloadCanceller, and
 * returns only the second one's Job, so a caller can wait on or cancel that one.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.launch

import app.sensor.ModelDownloadCanceller
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

internal class LaunchCollectorsLambda(
    val canceller: ModelDownloadCanceller,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
) : suspend (CoroutineScope) -> Job {        override suspend operator fun invoke(scope: CoroutineScope): Job {
        scope.launch(block = CancellerFlowLambda(canceller, null))
        return scope.launch(block = CancellerSecondFlowLambda(canceller, null))
    }
    }
