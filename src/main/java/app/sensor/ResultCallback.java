/*
 * Receives a hard-brake event result through a single callback method.
 */
package app.sensor;

import app.network.SensorEngineHardBrakeEvent;

public interface ResultCallback {
    void onResult(SensorEngineHardBrakeEvent event);
}
