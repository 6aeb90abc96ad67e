package app.sensor;

import app.core.VoidResult;

import com.dratetec.mobilesdk.sensorengine.internal.SensorState;

import kotlin.coroutines.Continuation;

/**
 * applyState and refresh suspend; getEvents exposes state changes as a flow.
 */
public interface RecordingStateManager {
    SensorState getState();

    Object applyState(SensorState sensorState, Continuation<? super VoidResult> continuation);

    Object refresh(Continuation<? super VoidResult> continuation);

    kotlinx.coroutines.flow.h_2 getEvents();

    boolean isActive();
}
