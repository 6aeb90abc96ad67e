package com.dratetec.mobilesdk.sensorengine.internal.collectors.heartbeat

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dratetec.mobilesdk.sensorengine.internal.HeartbeatSupervisorBlock
import kotlinx.coroutines.supervisorScope

/**
 * Work-manager job that sends the daily heartbeat through HeartbeatSupervisorBlock, which picks the
 * result.
 */
internal class DailyHeartbeatWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = supervisorScope {
        HeartbeatSupervisorBlock(this)() as Result
    }
}
