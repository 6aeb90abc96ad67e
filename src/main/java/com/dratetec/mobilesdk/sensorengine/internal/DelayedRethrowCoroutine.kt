package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.PeriodicTickFileUploader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.withContext

// Waits until cancelled, then runs the cleanup without being cancelled itself.
internal suspend fun PeriodicTickFileUploader.runDelayedRethrow(scope: CoroutineScope) {
    // The scope parameter is not used here.
    try {
        awaitCancellation()
    } finally {
        // NonCancellable lets the upload run to completion even though this coroutine is already
        // cancelled; without it the suspending call would throw at once.
        withContext(NonCancellable) {
            tickFileUploadFacade.uploadAllTickFiles()
        }
    }
}
