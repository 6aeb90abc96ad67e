package app.sensor;

import com.dratetec.mobilesdk.sensorengine.internal.SensorSession;

public interface SensorSessionProvider {
    SensorSession getSession();
}
