package app.sensor;

import kotlin.coroutines.Continuation;

public interface Initializer2 {

    /**
     * Suspends until initialization completes.
     */
    Object initialize(Continuation<? super j4.q_2> continuation);
}
