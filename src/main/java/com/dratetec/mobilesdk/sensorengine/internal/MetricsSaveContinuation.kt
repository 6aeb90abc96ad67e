package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.MetricsCollector
import kotlinx.coroutines.sync.Mutex

internal class MetricsSaveContinuation(
    private val owner: MetricsCollector,
    private var savedOwner: MetricsCollector? = null,
    private var mutex: Mutex? = null,
    private var key: String? = null,
    private var timeoutMillis: Long = 0,
    private var result: Any? = null,
    private var resultFlags: Int = 0
) {
    /**
     * Stores the resumed value and re-enters the owner's save with the key and value this frame
     * kept, so the owner finishes the save it suspended in.
     */
    suspend operator fun invoke(value: Any?): Any? {
        result = value
        // High bit tells the owner to resume rather than start over.
        resultFlags = resultFlags or Int.MIN_VALUE
        return owner.save(key!!, timeoutMillis)
    }
}
