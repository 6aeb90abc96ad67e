package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.AppImportance;

public interface EngineProvider2 {
    /**
     * Supplies the current importance of this app's process.
     */
    AppImportance getAppImportance();
}
