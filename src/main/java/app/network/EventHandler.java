package app.network;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;

/**
 * Suspending handler for one engine event.
 */
public interface EventHandler {
    Object handle(SensorEngineEvent event, Continuation<? super UnitValue> continuation);
}
