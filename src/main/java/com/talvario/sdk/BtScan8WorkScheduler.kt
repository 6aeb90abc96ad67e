/*
 * Declares scheduling and cancelling of the background scanner work for one BtScanType, so SVR and
 * tag work are asked for separately.
 */
package com.talvario.sdk

import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import java.util.concurrent.TimeUnit


interface BtScan8WorkScheduler {
    fun cancelScannerWork(type: BtScanType)
    fun scheduleScannerWork(type: BtScanType)
}
