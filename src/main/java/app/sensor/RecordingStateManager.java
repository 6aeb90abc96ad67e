package app.sensor;


import com.dratetec.mobilesdk.sensorengine.internal.SensorState;

import kotlin.coroutines.Continuation;

/**
 * applyState and refresh suspend; getEvents exposes state changes as a flow.
 */
public interface RecordingStateManager {
    SensorState getState();

    Object applyState(SensorState sensorState, Continuation<? super kotlin.Unit> continuation);

    Object refresh(Continuation<? super kotlin.Unit> continuation);

    kotlinx.coroutines.flow.Flow getEvents();

    boolean isActive();
}
