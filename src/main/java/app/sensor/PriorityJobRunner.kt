package app.sensor

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import com.dratetec.mobilesdk.sensorengine.internal.LowPriorityJobRunner
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PriorityJobRunner : TaskRunner {
    val mutex = Mutex()
    val lowPriorityJobs = mutableSetOf<Job>()

    // The job is tracked as low priority so a later executeSafely call can cancel it; it is added
    // and removed under the mutex that executeSafely holds while it walks the set.
    override suspend fun <R> execute(errorBlock: Function1<*, *>): R =
        LowPriorityJobRunner(this, errorBlock as suspend () -> Any?).run() as R

    /**
     * The mutex serialises high priority blocks, and each one first cancels and waits for every
     * tracked low priority job.
     */
    override suspend fun <R> executeSafely(errorBlock: Function1<*, *>): R = mutex.withLock {
        if (lowPriorityJobs.isNotEmpty()) {
            SdkLogger.logDebug(
                context = PriorityJobRunner::class.java.simpleName,
                message = "Running high priority job, cancelling low priority jobs",
                fields = mapOf("lowPriorityJobs" to lowPriorityJobs.toString()),
                throwable = null
            )
        }
        // Cancelled jobs leave the set once this block releases the mutex; a second cancelAndJoin
        // on a finished job returns at once.
        lowPriorityJobs.forEach { it.cancelAndJoin() }
        (errorBlock as suspend () -> Any?)() as R
    }
}
