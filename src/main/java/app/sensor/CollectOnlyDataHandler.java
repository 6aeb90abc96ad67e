package app.sensor;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * A suspending task with no result.
 */
public interface CollectOnlyDataHandler {
    Object execute(Continuation<? super Unit> continuation);
}
