package app.sensor

import com.google.common.util.concurrent.Futures
import java.util.concurrent.Future
import kotlinx.coroutines.delay

/**
 * Repeating-task helpers: each runs its block after the first delay and then again after every
 * interval, until the calling coroutine is cancelled.
 */
object CloseableUtils {
    suspend fun runTimed(initialDelayMs: Long, intervalMs: Long, block: suspend () -> Unit) {
        delay(initialDelayMs)
        while (true) {
            block()
            delay(intervalMs)
        }
    }

    suspend fun poll(backoff: Long, intervalMs: Long, action: suspend () -> Unit) {
        runTimed(backoff, intervalMs, action)
    }

    /** Result of a future that is already done, as Guava's Futures.getDone gives it. */
    @JvmStatic
    fun <V> awaitDone(future: Future<V>): V = Futures.getDone(future)
}
