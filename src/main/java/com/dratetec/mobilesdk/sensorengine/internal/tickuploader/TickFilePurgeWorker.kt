/*
 * Runs the tick purge as a WorkManager job and returns runTickPurge's result as the job's Result.
 */
package com.dratetec.mobilesdk.sensorengine.internal.tickuploader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dratetec.mobilesdk.sensorengine.internal.runTickPurge
import kotlinx.coroutines.supervisorScope

/**
 * Periodic WorkManager job that purges stale tick files (TickFilePurgeScheduler enqueues it).
 */
internal class TickFilePurgeWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    /**
     * supervisorScope lets a failing child coroutine fail alone without cancelling its siblings.
     */
    override suspend fun doWork(): Result = supervisorScope {
        runTickPurge()
    }
}
