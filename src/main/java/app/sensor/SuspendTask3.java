package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A suspending task with no result.
 */
public interface SuspendTask3 {
    Object execute(Continuation<? super Unit> continuation);
}
