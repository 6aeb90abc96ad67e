/*
 * A single suspending invoke that completes with Unit.
 */
package app.sensor;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

public interface MetricCollectionRunner {
    Object invoke(Continuation<? super Unit> continuation);
}
