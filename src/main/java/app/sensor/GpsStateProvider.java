package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.GpsState;

/**
 * Reports the phone's current GPS state.
 */
public interface GpsStateProvider {
    GpsState getGpsState();
}
