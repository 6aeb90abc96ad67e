/*
 * Runs a crash settings refresh as a coroutine WorkManager job and logs when it starts. Any
 * exception, including cancellation, is logged and turned into a failed result rather than thrown,
 * so WorkManager gets no retry request.
 */
package com.talvario.mobilesdk.crash.internal.settings.dailyrefresh

import android.content.Context
import androidx.work.CoroutineWorker
import androidx.work.ListenableWorker.Result
import androidx.work.WorkerParameters
import com.talvario.mobilesdk.crash.internal.CrashLogger
import com.talvario.mobilesdk.crash.internal.CrashSettingsProvider
import kotlinx.coroutines.supervisorScope
import java.util.concurrent.CancellationException

internal class DailyRefreshWorker(
    context: Context,
    params: WorkerParameters
) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result = supervisorScope {
        return@supervisorScope try {
            CrashLogger.INSTANCE.logWarn(LOG_TAG, "Refresh running", emptyMap(), null)
            CrashSettingsProvider.getCrashSettingsRefreshTask().refreshSettings()
            Result.success()
        } catch (ex: CancellationException) {
            CrashLogger.INSTANCE.logWarn(LOG_TAG, "Refresh cancellation error", emptyMap(), ex)
            Result.failure()
        } catch (ex: Throwable) {
            CrashLogger.INSTANCE.logDebug(LOG_TAG, "Refresh error", emptyMap(), ex)
            Result.failure()
        }
    }

    companion object {
        private const val LOG_TAG = "crashSettingsDailyRefresh"
        /**
         * Public, unlike the log tag, so code outside this class can refer to it.
         */
        const val WORK_NAME = "CrashSettingsDailyRefresh"
    }
}
