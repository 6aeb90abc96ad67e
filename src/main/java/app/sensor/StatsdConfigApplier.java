package app.sensor;

import kotlin.coroutines.Continuation;


/**
 * Suspending action with no argument that completes with kotlin.Unit.
 */
public interface StatsdConfigApplier {
   Object execute(Continuation<? super kotlin.Unit> continuation);
}
