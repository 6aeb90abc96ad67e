/*
 * Declares one suspending initialize call that completes through its Continuation without a value.
 */
package app.sensor;

import kotlin.coroutines.Continuation;

public interface DebugStateReporter {

    Object initialize(Continuation<? super kotlin.Unit> continuation);
}
