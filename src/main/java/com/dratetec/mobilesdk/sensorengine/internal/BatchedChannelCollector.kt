package com.dratetec.mobilesdk.sensorengine.internal

import kotlinx.coroutines.flow.buffer


import kotlinx.coroutines.async
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.delay
import kotlinx.coroutines.selects.select

/**
 * Repeatedly gathers items from [flow] into a batch until either the batch collector or the
 * interval timer yields first, then sends the batch downstream if it is not empty.
 */
public class BatchedChannelCollector(
    @JvmField public val flow: Flow<Any?>,
    @JvmField public val intervalMillis: Long,
    @JvmField public val batchSize: Int
) {
    /**
     * Loops forever, sending each non-empty batch into the scope's channel, and ends only when the
     * scope is cancelled.
     */
    public suspend operator fun invoke(scope: ProducerScope<Any?>) {
        // The upstream is buffered before collection, so items keep arriving while a batch is
        // being assembled.
        val buffered = flow.buffer(0)
        var channelFlow = buffered
        // The upstream is turned into a channel once, so every batch round reads from the same
        // source.
        val upstream = channelFlow.produceIn(scope)
        
        while (true) {
            val batch = ArrayList<Any?>()
            // A fresh batch list, timer and collecting job are started each round, so no items
            // carry over from the last round.
            val timerJob = scope.async { delay(intervalMillis) }
            val batchJob = scope.async { for (item in upstream) { batch.add(item); if (batch.size >= batchSize) break } }
            try {
                select<Unit> {
                    batchJob.onAwait { }
                    timerJob.onAwait { }
                }
                // Whichever clause completes first ends the wait: either the batch is full or the
                // interval has passed.
            } finally {
                // Both jobs are cancelled even when the select throws, so no stray timer or
                // collector outlives its round.
                timerJob.cancel()
                batchJob.cancelAndJoin()
            }
            // Empty batches are skipped, so a quiet interval sends nothing downstream.
            if (batch.isNotEmpty()) {
                scope.send(batch.toList())
            }
        }
    }
}
