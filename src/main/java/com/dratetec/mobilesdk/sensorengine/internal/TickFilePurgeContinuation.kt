/*
 * Resume bookkeeping for a TickFilePurgeWorker: the incoming value goes into result and state gets
 * its sign bit set. Resume then returns what the worker's doWork returns.
 */
package com.dratetec.mobilesdk.sensorengine.internal

import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.TickFilePurgeWorker

internal class TickFilePurgeContinuation(
    private val worker: TickFilePurgeWorker
) {
    var result: Any? = null
    var state: Int = 0

    suspend fun resume(result2: Any?): Any? {
        this.result = result2
        // Marks the call as resumed
        state = state or Int.MIN_VALUE
        return worker.doWork()
    }
}
