/*
 * Starts and stops one named one-time WorkManager job that runs HeartbeatUploadWorker. start and
 * stop take the same mutex, so an enqueue and a cancel never interleave. Both use the same unique
 * work name, so stop cancels whatever start queued.
 */
package app.sensor

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dratetec.mobilesdk.sensorengine.internal.heartbeatuploader.HeartbeatUploadWorker
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class HeartbeatUploadScheduler(
    private val workManager: WorkManager
): SuspendableLifecycle {

    private val mutex = Mutex()

    override suspend fun start() {
        mutex.withLock {
            enqueueHeartbeatWork()
        }
    }

    override suspend fun stop() {
        mutex.withLock {
            workManager.cancelUniqueWork(HEARTBEAT_UPLOAD_WORK_TAG)
        }
    }

    private fun enqueueHeartbeatWork() {
        val constraints = Constraints.Builder()
            .setRequiredNetworkType(NetworkType.CONNECTED)
            .build()

        // The work runs only while the network is connected, and no sooner than 5 seconds after it
        // is enqueued; when the worker asks for a retry, the delay grows exponentially from 1
        // minute.
        val workRequest =
            OneTimeWorkRequestBuilder<HeartbeatUploadWorker>()
                .setConstraints(constraints)
                .setInitialDelay(5, TimeUnit.SECONDS)
                .setBackoffCriteria(
                    BackoffPolicy.EXPONENTIAL,
                    1,
                    TimeUnit.MINUTES
                )
                .build()

        SdkLogger.instance.logDebug(
            HeartbeatUploadScheduler::class.java.simpleName,
            "Enqueue heartbeat upload worker work request.",
            mapOf(
                "workRequest" to workRequest.id.toString()
            ),
            null
        )

        // APPEND_OR_REPLACE puts the new request after any unfinished work under this name, or
        // replaces that chain if it failed or was cancelled, so repeated start calls add work
        // instead of dropping it.
        workManager
            .enqueueUniqueWork(
                HEARTBEAT_UPLOAD_WORK_TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                workRequest
            )
    }

    private companion object {
        const val HEARTBEAT_UPLOAD_WORK_TAG = "HeartbeatUploadWorker"
    }
}
