/*
 * Runs as a WorkManager job that restarts the PendingIntent BLE scan for the scan type named in
 * its "type" input. A false result from startScan asks for a retry. A missing type, or any thrown
 * error such as an unknown name passed to valueOf, fails only this run.
 */
package com.talvario.sdk

import android.content.Context

import androidx.work.Worker
import androidx.work.WorkerParameters

internal class BtScan8ScannerWorker(context: Context, workerParameters: WorkerParameters)
    : Worker(context, workerParameters) {

    override fun doWork(): Result {
        try {
            val typeName = inputData.getString("type")
            if (typeName != null) {
                val type = BtScanType.valueOf(typeName)
                if (SdkComponentImpl.instance.btScan8ConnectionUtility.startScan(type)) {
                    CLog.i(TAG, "Started scanning")
                    return Result.success()
                } else {
                    CLog.w(TAG, "Failed to start scanning: will retry later")
                    // Retry makes WorkManager run the job again after its backoff, which covers
                    // cases like Bluetooth being off.
                    return Result.Retry()
                }
            } else {
                return Result.Failure()
            }
        } catch (t: Throwable) {
            CLog.e(TAG, "Error in doWork", t)
            return Result.Failure()
        }
    }

    private companion object {
        const val TAG = "BtScan8ScannerWorker"
    }
}
