package app.sensor;

import kotlin.coroutines.Continuation;

/**
 * flush writes pending data, and stop ends collection.
 */
public interface Stoppable {
    Object flush(Continuation<? super j4.q_2> continuation);

    void stop();
}
