/*
 * Pairs a Flow of the driving state with setListener, which takes a DrivingState value.
 */
package app.sensor;

import com.dratetec.mobilesdk.sensorengineinterface.internal.DrivingState;

/**
 * Supertype of DrivingStateHolder.
 */
public interface DrivingStateObservable {
    kotlinx.coroutines.flow.Flow observeDrivingState();
    void setListener(DrivingState drivingState);
}
