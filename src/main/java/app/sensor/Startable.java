/*
 * Declares a suspending start that completes with Unit through its continuation.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

/// Common start interface.
public interface Startable {
    Object start(Continuation<? super kotlin.Unit> continuation);
}
