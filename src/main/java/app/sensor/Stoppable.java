/*
 * Something that can flush pending work by suspending and can be stopped.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface Stoppable {
    Object flush(Continuation<? super kotlin.Unit> continuation);

    void stop();
}
