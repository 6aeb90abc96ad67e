package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.AppImportance;

public interface EngineProvider2 {
    /**
     * Supplies the sensor engine instance.
     */
    AppImportance getEngine();
}
