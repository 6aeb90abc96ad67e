/*
 * Declares one suspending handler that takes a SensorEngineEvent and completes through its
 * Continuation.
 */
package app.sensor;

import app.network.SensorEngineEvent;

import kotlin.coroutines.Continuation;

public interface EventHandler {

    Object handleEvent(SensorEngineEvent event, Continuation<? super kotlin.Unit> continuation);
}
