/*
 * Schedules and cancels one periodic WorkManager job per scan type, which runs
 * BtScan8ScannerWorker with the type's name as input. Jobs are unique by name, so scheduling again
 * updates the existing job and does not add a second one. Cancel removes the job by the same name.
 * Errors from WorkManager are logged and dropped.
 */
package com.talvario.sdk

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager

import java.util.concurrent.TimeUnit

internal class BtScan8WorkSchedulerImpl(private val workManager: WorkManager) : BtScan8WorkScheduler {

    private companion object {
        private const val TAG = "BtScan8WorkScheduler"
        // 15 minutes
        private const val PERIOD_MS = 900_000L
    }

    /**
     * Cancel and schedule must build the same name, or a cancel would miss the scheduled job.
     */
    private fun getWorkName(type: BtScanType) = "${TAG}_${type.type}"

    override fun cancelScannerWork(type: BtScanType) {
        try {
            workManager.cancelUniqueWork(getWorkName(type))
        } catch (t: Throwable) {
            CLog.e(TAG, "Error in cancelScannerWork", t)
        }
    }

    override fun scheduleScannerWork(type: BtScanType) {
        try {
            // The period is WorkManager's minimum periodic interval. The initial delay equals the
            // period, so the first run comes about 15 minutes after scheduling, not at once.
            val workRequest = PeriodicWorkRequest.Builder(
                BtScan8ScannerWorker::class.java, PERIOD_MS, TimeUnit.MILLISECONDS
            )
                .setInputData(Data.Builder().putAll(mapOf<String, Any>("type" to type.toString())).build())
                .setInitialDelay(PERIOD_MS, TimeUnit.MILLISECONDS)
                .addTag(TAG)
                .build()
            workManager.enqueueUniquePeriodicWork(
                getWorkName(type),
                ExistingPeriodicWorkPolicy.UPDATE,
                workRequest
            )
        } catch (t: Throwable) {
            CLog.e(TAG, "Error in scheduleScannerWork", t)
        }
    }
}
