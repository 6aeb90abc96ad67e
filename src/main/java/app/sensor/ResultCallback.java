package app.sensor;

import app.network.HardBrakeEvent2;

/**
 * Receives one hard brake result.
 */
public interface ResultCallback {
    void onResult(HardBrakeEvent2 hardBrakeEvent2);
}
