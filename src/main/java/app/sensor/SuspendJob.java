/*
 * A single suspendable job whose completion is signalled with Unit through a Continuation.
 */
package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface SuspendJob {
    Object execute(Continuation<? super Unit> continuation);
}
