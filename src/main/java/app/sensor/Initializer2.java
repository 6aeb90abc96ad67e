package app.sensor;

import kotlin.coroutines.Continuation;

public interface Initializer2 {

    /**
     * Suspends until initialization completes.
     */
    Object initialize(Continuation<? super kotlin.Unit> continuation);
}
