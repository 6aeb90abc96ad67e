/*
 * openFlow returns a Flow with no element type, and setListener takes a StateTransition; neither
 * call depends on the other.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.coordinator.StateTransition;

import kotlinx.coroutines.flow.Flow;

/**
 * Supertype of StateTransitionHolder, StateTransitionRelay.
 */
public interface FlowSource {
    kotlinx.coroutines.flow.Flow openFlow();
    void setListener(StateTransition stateTransition);
}
