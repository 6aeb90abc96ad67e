/*
 * Ties a WorkManager periodic job to the session state. sync collects sessionFlow and, on each
 * distinct value, either cancels the unique work or enqueues DailyRefreshWorker under the same
 * name with a random first delay and a network constraint. Because sync collects, it suspends for
 * as long as the flow keeps emitting.
 */
package com.talvario.mobilesdk.crash.internal

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.talvario.mobilesdk.crash.internal.settings.dailyrefresh.DailyRefreshWorker
import com.talvario.mobilesdk.internalcoreapi.internal.SessionRepository
import kotlinx.coroutines.flow.distinctUntilChanged
import java.security.SecureRandom
import java.time.Duration
import java.util.concurrent.TimeUnit

/**
 * Keeps the daily crash settings refresh scheduled while a session exists
 * and cancels it when there is none.
 */
internal class CrashIdGenerator(
    private val idProvider: SessionRepository,
    private val workManager: WorkManager,
    private val secureRandom: SecureRandom,
) : CrashSyncTask {

    /**
     * distinctUntilChanged drops equal consecutive sessions, so re-emitting the same session does
     * not re-enqueue and reset the schedule, while a switch to a different non-null session does.
     */
    override suspend fun sync() {
        idProvider.sessionFlow
            .distinctUntilChanged()
            .collect {
                when (it) {
                    null -> cancelRefreshWork()
                    else -> enqueueRefreshWork()
                }
            }
    }

    private fun cancelRefreshWork() {
        workManager.cancelUniqueWork(
            WORK_TAG,
        )
    }

    /**
     * nextInt(bound) gives 0 to bound-1, so with a one-day window of 86400 seconds the first run
     * is delayed 0 to 86399 seconds.
     */
    private fun randomDelay() =
        Duration.ofSeconds(secureRandom.nextInt(jitterWindow.seconds.toInt()).toLong())

    private fun enqueueRefreshWork() {
        val randomDelay = randomDelay()
        // REPLACE cancels any existing work with this name and enqueues the new request, so every
        // enqueue starts with a fresh random delay.
        workManager.enqueueUniquePeriodicWork(
            WORK_TAG,
            ExistingPeriodicWorkPolicy.REPLACE,
            PeriodicWorkRequest.Builder(
                DailyRefreshWorker::class.java,
                refreshPeriod.seconds,
                TimeUnit.SECONDS
            )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .setInitialDelay(
                    randomDelay.seconds,
                    TimeUnit.SECONDS
                )
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    backoffDelay.seconds,
                    TimeUnit.SECONDS
                )
                .build()
        )
    }

    /**
     * WORK_TAG is the unique work name shared by enqueue and cancel, so a cancel removes exactly
     * the job that enqueue created.
     */
    private companion object {
        const val WORK_TAG = "CrashSettingsDailyRefresh"
        val jitterWindow = Duration.ofDays(1)
        val refreshPeriod = Duration.ofDays(1)
        val backoffDelay = Duration.ofMinutes(1)
    }
}
