package com.dratetec.mobilesdk.sensorengine.internal.tickuploader

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.dratetec.mobilesdk.sensorengine.internal.TickUploadRunner
import kotlinx.coroutines.supervisorScope

/**
 * WorkManager job that uploads the engine's closed tick files; TickUploadRunner does the work and
 * picks the result.
 */
internal class TickUploadWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {
    override suspend fun doWork(): Result = supervisorScope {
        TickUploadRunner().run(this) as Result
    }
}
