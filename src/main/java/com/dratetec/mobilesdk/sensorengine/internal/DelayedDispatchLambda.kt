package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.JobScheduler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * JobScheduler.schedule's launched job: waits the given delay, then hands the id to the
 * scheduler's owner. A cancel (or a newer schedule) during the wait ends the job before that.
 */
internal class DelayedDispatchLambda(
    private val delayMillis: Long,
    private val scheduler: JobScheduler,
    private val id: Int,
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(delayMillis)
        scheduler.owner.execute(id)
    }
}
