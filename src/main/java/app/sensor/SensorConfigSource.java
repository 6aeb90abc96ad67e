package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SensorConfig;

/**
 * Supplies a SensorConfig object on request.
 */
public interface SensorConfigSource {
    SensorConfig getConfig();
}
