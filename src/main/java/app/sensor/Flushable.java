/*
 * Declares a suspending flush that completes with Unit through its continuation.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface Flushable {
    Object flush(Continuation<? super kotlin.Unit> continuation);
}
