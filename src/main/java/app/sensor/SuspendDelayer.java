package app.sensor;

import kotlin.coroutines.Continuation;

/**
 * Suspends for a given number of milliseconds, then completes with Unit.
 */
public interface SuspendDelayer {
    Object delay(long durationMillis, Continuation<? super kotlin.Unit> continuation);
}
