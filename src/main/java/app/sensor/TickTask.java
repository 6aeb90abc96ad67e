/*
 * Suspending contract for three tick-file jobs, namely uploading all, purging and prioritizing,
 * each of which completes with Unit.
 */
package app.sensor;

public interface TickTask {
    Object uploadAllTickFiles(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object purgeTickFiles(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);

    Object prioritizeTickFiles(kotlin.coroutines.Continuation<? super kotlin.Unit> continuation);
}
