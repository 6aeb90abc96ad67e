package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchUploader4
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch

internal class ContinuationWrapper(
    private val uploader: BatchUploader4,
) {
    /**
     * Uploads the given batch.
     */
    suspend fun uploadNull(batch: List<DataBatch>) {
        uploader.uploadBatch(batch)
    }
}
