package app.sensor;

import kotlin.coroutines.Continuation;

import runtime.UnitValue;

/**
 * Suspending action with no argument that completes with UnitValue.
 */
public interface SuspendAction4 {
   Object execute(Continuation<? super UnitValue> continuation);
}
