package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.BatchUploader
import com.dratetec.mobilesdk.sensorengine.internal.uploader.model.DataBatch
import java.util.Iterator

internal class IteratorContinuation(
    private val collector: BatchUploader,
    private var savedCollector: BatchUploader? = null,
    private var iterator: Iterator<*>? = null,
    private var value: Any? = null,
    private var resultFlags: Int = 0
) {
    /**
     * Keeps the value produced by the suspended step and re-enters the collector with the batches
     * the iterator has left, so it continues iterating.
     */
    suspend operator fun invoke(value: Any?): Any? {
        this.value = value
        // High bit tells the collector to resume rather than start over.
        resultFlags = resultFlags or Int.MIN_VALUE
        return collector.uploadBatches(buildList { iterator!!.forEachRemaining { add(it as DataBatch) } })
    }
}
