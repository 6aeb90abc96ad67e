package com.dratetec.mobilesdk.sensorengine.internal.collectors.heartbeat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import kotlinx.coroutines.supervisorScope

/**
 * Work-manager job that currently does no work; every run reports success, so it is never retried
 * and never marked failed.
 */
internal class DailyHeartbeatWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = supervisorScope {
        Result.success()
    }
}
