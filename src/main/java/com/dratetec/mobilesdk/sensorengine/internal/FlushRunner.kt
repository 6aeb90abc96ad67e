package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FlushController
import app.network.RequestBatch

internal class FlushRunner(
    private val owner: FlushController,
    private var flusher: RequestBatch? = null
) {
    /**
     * Flushes the owner's queue; the flusher field is not used here.
     */
    suspend operator fun invoke() {
        owner.queue.flush(null)
    }
}
