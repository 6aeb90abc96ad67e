/*
 * Suspend handler for one SensorEngineEvent, completing with Unit through the Continuation.
 */
package app.network;


import kotlin.coroutines.Continuation;

public interface EventHandler {
    Object handle(SensorEngineEvent event, Continuation<? super kotlin.Unit> continuation);
}
