package app.sensor;

import app.core.UnitValue;

import kotlin.coroutines.Continuation;

/**
 * Event stream together with a suspending one-time fetch.
 */
public interface EventSource2 {
    Object fetchOnce(Continuation<? super UnitValue> continuation);

    kotlinx.coroutines.flow.d0_2 getEvents();
}
