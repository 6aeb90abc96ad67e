package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.AppImportance;

public interface AppImportanceProvider {
    /**
     * Supplies the current importance of this app's process.
     */
    AppImportance getAppImportance();
}
