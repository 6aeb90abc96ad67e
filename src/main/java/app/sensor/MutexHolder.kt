/*
 * Drives a unique, network-constrained tick upload request in WorkManager from lifecycle calls.
 * start and resume enqueue it at once, and pause cancels both the queued work and the loop. stop
 * replaces the loop with a coroutine that re-enqueues the request hourly. A Mutex serializes these
 * calls.
 */
package app.sensor

import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import com.dratetec.mobilesdk.sensorengine.internal.tickuploader.TickUploadWorker
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.TimeUnit

/**
 * Schedules the tick upload worker, guarding every state change with a mutex.
 */
class MutexHolder(
  private val workManager: WorkManager,
  private val coroutineScope: CoroutineScope
) : RecorderLifecycle {
  /**
   * Mutex is not reentrant; enqueueUploadWork takes no lock, so calling it inside withLock cannot
   * deadlock.
   */
  private val mutex = Mutex()
  /**
   * Holds the hourly loop launched by stop, and is null while no loop runs.
   */
  private var uploadJob: Job? = null

  override suspend fun start() {
    mutex.withLock {
      enqueueUploadWork()
    }
  }

  override suspend fun pause() {
    mutex.withLock {
      uploadJob?.cancel()
      uploadJob = null
      // This cancels work queued or running under the unique name, not just the loop.
      workManager.cancelUniqueWork(UNIQUE_WORK_REQUEST_ID)
    }
  }

  override suspend fun resume() {
    mutex.withLock {
      uploadJob?.cancel()
      uploadJob = null
      enqueueUploadWork()
    }
  }

  override suspend fun stop() {
    mutex.withLock {
      uploadJob?.cancel()
      uploadJob = null
      // Periodically re-enqueue the upload work.
      uploadJob =
        coroutineScope.launch {
          // The first enqueue comes after one full interval of 3,600,000 ms and then repeats each
          // interval until pause, resume or another stop cancels the job.
          delay(uploadIntervalMillis)
          while (isActive) {
            enqueueUploadWork()
            delay(uploadIntervalMillis)
          }
        }
    }
  }

  fun enqueueUploadWork() {
    val constraints =
      Constraints(
        requiredNetworkType = NetworkType.CONNECTED
      )

    val backoffPolicy = BackoffPolicy.EXPONENTIAL
    val backoffDelayMinutes = 1L

    val tickUploadWork =
      OneTimeWorkRequestBuilder<TickUploadWorker>()
        .setConstraints(constraints)
        .setInitialDelay(5, TimeUnit.SECONDS)
        .setBackoffCriteria(
          backoffPolicy,
          backoffDelayMinutes,
          TimeUnit.MINUTES
        )
        .build()

    SdkLogger.instance.logDebug(
      context = this::class.java.simpleName,
      message = "enqueue tick upload worker",
      mapOf("workRequest" to tickUploadWork.id.toString())
    )
    // APPEND_OR_REPLACE chains the new request after unfinished work of the same name, or starts a
    // fresh chain if that work failed or was cancelled.
    workManager.enqueueUniqueWork(
      UNIQUE_WORK_REQUEST_ID,
      ExistingWorkPolicy.APPEND_OR_REPLACE,
      tickUploadWork
    )
  }

  companion object {
    const val UNIQUE_WORK_REQUEST_ID = "TickUploadWorker"
    const val initialDelay = 0

    // Upload interval in milliseconds
    val uploadIntervalMillis = TimeUnit.HOURS.toMillis(1L)
  }
}
