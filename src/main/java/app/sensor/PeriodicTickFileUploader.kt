/*
 * Runs a tick-file upload task on the IO scope every 60 seconds, without end.
 */
package app.sensor

import com.dratetec.mobilesdk.sensorengine.internal.TickFileUploadTask
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

class PeriodicTickFileUploader(
    internal val tickFileUploadFacade: TickTask,
    private val dispatcherProvider: ScopeProvider
) : SuspendJob {

    /**
     * The return type Nothing fits because the loop exits only by an exception or cancellation.
     */
    override suspend fun execute(): Nothing {
        withContext(dispatcherProvider.ioScope()) {
            while (true) {
                TickFileUploadTask(this@PeriodicTickFileUploader).run(this)

                // 60 seconds becomes 60000 ms; delay is also where cancellation stops the loop.
                delay(CHECK_FREQUENCY_SECONDS.toMilliseconds())
            }
        }
    }
}

/** How often, in seconds, the tick files are uploaded again. */
private const val CHECK_FREQUENCY_SECONDS = 60L

private fun Long.toMilliseconds(): Long = java.util.concurrent.TimeUnit.SECONDS.toMillis(this)
