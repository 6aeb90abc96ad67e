package com.dratetec.mobilesdk.sensorengine.internal

import flowutil.CoroutineDelayHelper

import kotlin.coroutines.coroutineContext

import kotlinx.coroutines.channels.j_2
import kotlinx.coroutines.channels.l_2
import kotlinx.coroutines.channels.m_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.d_2
import kotlinx.coroutines.flow.internal.f_2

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
    public suspend operator fun invoke(scope: m_2) {
        // The upstream is buffered before collection, so items keep arriving while a batch is
        // being assembled.
        val buffered = CoroutineDelayHelper.buffer(flow, 0, 2)
        var channelFlow = buffered as? d_2<Any?> ?: f_2(buffered, null, 0, null, 14)
        // The upstream is turned into a channel once, so every batch round reads from the same
        // source.
        val upstream = channelFlow.h(scope)
        
        while (true) {
            val batch = ArrayList<Any?>()
            // A fresh batch list, timer and collecting job are started each round, so no items
            // carry over from the last round.
            val timerJob = j_2.b(scope, DelayedEmitLambda(intervalMillis, null))
            val batchJob = j_2.b(scope, SourceCollectLambda(upstream, batchSize, batch, scope, null))
            try {
                val selector = kotlinx.coroutines.selects.d_2<Any?>(coroutineContext)
                val batchClause = batchJob.d.b()
                selector.f(batchClause, ResultSelectLambda(2, null))
                selector.f(timerJob.d.b(), TimerSelectLambda(2, null))
                // Whichever clause completes first ends the wait: either the batch is full or the
                // interval has passed.
                if(kotlinx.coroutines.selects.d_2.f.get(selector) is kotlinx.coroutines.selects.c_2){
                    selector.c()
                } else {
                    selector.d()
                }
            } finally {
                // Both jobs are cancelled even when the select throws, so no stray timer or
                // collector outlives its round.
                timerJob.a(null)
                batchJob.a(null)
            }
            // Empty batches are skipped, so a quiet interval sends nothing downstream.
            if (batch.isNotEmpty()) {
                (scope as l_2).d.p(batch.toList())
            }
        }
    }
}
