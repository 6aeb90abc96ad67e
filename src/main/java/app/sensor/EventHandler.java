package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.EngineEvent;

import kotlin.coroutines.Continuation;

public interface EventHandler {

    /**
     * Suspends until the event is handled.
     */
    Object handleEvent(EngineEvent event, Continuation<? super kotlin.Unit> continuation);
}
