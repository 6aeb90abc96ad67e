package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchUploader4

internal class ContinuationWrapper(
    private val uploader: BatchUploader4,
) {
    /**
     * Uploads with a null batch argument.
     */
    suspend fun uploadNull() {
        uploader.uploadBatch(null)
    }
}
