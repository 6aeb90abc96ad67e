/*
 * Runs a suspendable recorder task that completes with Unit through the given Continuation.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SensorRecorderRunner {
    Object execute(Continuation<? super Unit> continuation);
}
