/*
 * Exposes a single suspending flush call that completes with Unit.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface Flusher {
    Object flush(Continuation<? super kotlin.Unit> continuation);
}
