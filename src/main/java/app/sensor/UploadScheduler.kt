/*
 * Schedules background uploads through WorkManager. Each trigger enqueues a one-shot UploadWorker
 * under the unique name "UploadWorker", needing only a network connection. A mutex serializes
 * start, cancel, restart and periodic scheduling, and it guards the coroutine job that repeats the
 * trigger hourly. cancelUpload stops both the repeating job and the queued work, while
 * restartUpload only drops the repeating job before enqueuing again.
 */
package app.sensor

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.dratetec.mobilesdk.sensorengine.internal.launchPeriodically
import com.dratetec.mobilesdk.sensorengine.internal.uploader.UploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

class UploadScheduler(
    private val workManager: WorkManager,
    private val scope: CoroutineScope
) : UploaderScheduler {

    /**
     * Not reentrant, but the periodic block calls startUpload from its own coroutine, so it waits
     * for the lock like any other caller.
     */
    private val mutex = Mutex()
    private var pendingJob: Job? = null

    companion object {
        private val REPEAT_INTERVAL_MILLIS: Long = TimeUnit.HOURS.toMillis(1)
    }

    fun enqueueUploadWorker() {
        val constraints = Constraints(
            requiredNetworkType = NetworkType.CONNECTED,
            requiresCharging = false,
            requiresBatteryNotLow = false,
            requiresDeviceIdle = false,
            requiresStorageNotLow = false
        )

        // Failed runs retry with exponential backoff starting at one minute.
        val workRequest = OneTimeWorkRequest.Builder(UploadWorker::class.java)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 1, TimeUnit.MINUTES)
            .build()

        SdkLogger.instance.logWarn(
            UploadScheduler::class.java.simpleName, "enqueue upload worker", mapOf(
                "workRequest" to workRequest.id.toString(),
            ), null
        )

        // APPEND_OR_REPLACE chains the new request after unfinished work of the same name, or
        // replaces a chain that failed or was cancelled.
        workManager.enqueueUniqueWork(
            "UploadWorker",
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            workRequest
        )
    }

    override suspend fun startUpload() {
        mutex.withLock {
            enqueueUploadWorker()
        }
    }

    override suspend fun cancelUpload() {
        mutex.withLock {
            pendingJob?.cancel()
            pendingJob = null
            workManager.cancelUniqueWork("UploadWorker")
        }
    }

    override suspend fun restartUpload() {
        mutex.withLock {
            pendingJob?.cancel()
            pendingJob = null
            enqueueUploadWorker()
        }
    }

    override suspend fun schedulePeriodicUpload() {
        mutex.withLock {
            pendingJob?.cancel()
            pendingJob = null
            // Both timing arguments are one hour in milliseconds, which is 3,600,000.
            pendingJob = scope.launchPeriodically(REPEAT_INTERVAL_MILLIS, REPEAT_INTERVAL_MILLIS) {
                startUpload()
            }
        }
    }
}
