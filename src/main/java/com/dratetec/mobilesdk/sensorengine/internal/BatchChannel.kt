package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.time.Duration

/**
 * Groups the values of this flow into lists: a list is emitted once [maxSize] values have arrived
 * or [maxWait] has passed since its first value, whichever comes first. A partly filled list is
 * still emitted when the upstream completes; no empty list is ever emitted.
 */
internal fun <T> Flow<T>.batchChannel(maxWait: Duration, maxSize: Int): Flow<List<T>> = channelFlow {
    require(maxSize > 0) { "maxSize must be positive: $maxSize" }
    val upstream = this@batchChannel.produceIn(this)
    val batch = ArrayList<T>(maxSize)
    var upstreamDone = false
    while (!upstreamDone) {
        // The window opens with the first value of the next batch.
        val first = upstream.receiveCatching()
        if (first.isClosed) {
            first.exceptionOrNull()?.let { throw it }
            break
        }
        batch.add(first.getOrThrow())
        withTimeoutOrNull(maxWait) {
            while (batch.size < maxSize) {
                val next = upstream.receiveCatching()
                if (next.isClosed) {
                    next.exceptionOrNull()?.let { throw it }
                    upstreamDone = true
                    break
                }
                batch.add(next.getOrThrow())
            }
        }
        send(ArrayList(batch))
        batch.clear()
    }
}
