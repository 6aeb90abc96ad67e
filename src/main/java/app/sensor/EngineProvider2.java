package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SensorEngine;

public interface EngineProvider2 {
    /**
     * Supplies the sensor engine instance.
     */
    SensorEngine getEngine();
}
