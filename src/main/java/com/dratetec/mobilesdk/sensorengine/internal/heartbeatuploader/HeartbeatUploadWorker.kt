package com.dratetec.mobilesdk.sensorengine.internal.heartbeatuploader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dratetec.mobilesdk.sensorengine.internal.SupervisorUploadBlock
import kotlinx.coroutines.supervisorScope

/**
 * One-time WorkManager job that uploads the stored heartbeats (HeartbeatUploadScheduler enqueues
 * it); SupervisorUploadBlock does the work and picks the result.
 */
internal class HeartbeatUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = supervisorScope {
        SupervisorUploadBlock().upload(this) as Result
    }
}
