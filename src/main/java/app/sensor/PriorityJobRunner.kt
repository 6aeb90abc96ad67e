package app.sensor

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

internal class PriorityJobRunner : TaskRunner {
    val mutex = Mutex()
    val lowPriorityJobs = mutableSetOf<Job>()

    override suspend fun <R> execute(errorBlock: Function1<*, *>): R = coroutineScope {
        // The job is tracked as low priority so a later executeSafely call can cancel it.
        launch {
            (errorBlock as suspend () -> Any?)()
        }.also { job ->
            lowPriorityJobs.add(job)
        }
        Unit
    } as R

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
        // Cancelled jobs stay in the set; a second cancelAndJoin on a finished job returns at
        // once.
        lowPriorityJobs.forEach { it.cancelAndJoin() }
        (errorBlock as suspend () -> Any?)() as R
    }
}
