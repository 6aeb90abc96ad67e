package app.sensor;

import kotlin.coroutines.Continuation;

public interface Flushable3 {
    /**
     * Suspends until pending data is written.
     */
    Object flush(Continuation<? super kotlin.Unit> continuation);
}
