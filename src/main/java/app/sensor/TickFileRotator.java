/*
 * Declares one suspending operation, rotate, with an untyped result.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface TickFileRotator {
    Object rotate(Continuation continuation);
}
