/*
 * Suspending callback that receives one event handler value per call.
 */
package app.sensor;

import app.network.EventHandler;
import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface EventHandler2 {
    Object handle(EventHandler data, Continuation<? super Unit> continuation);
}
