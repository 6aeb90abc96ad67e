/*
 * Suspending action that asks the UploadScheduler to enqueue its upload worker.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.UploadScheduler

internal class FlushTaskLambda(
    private val owner: UploadScheduler,
) {
    suspend operator fun invoke() {
        owner.enqueueUploadWorker()
    }
}
