/*
 * Forwards a list of data batches to uploadBatch on the held collector and suspends until that
 * call returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.TableGroupUploadCollector
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch

internal class ContinuationWrapper(
    private val uploader: TableGroupUploadCollector,
) {
    /**
     * Uploads the given batch.
     */
    suspend fun uploadNull(batch: List<DataBatch>) {
        uploader.uploadBatch(batch)
    }
}
