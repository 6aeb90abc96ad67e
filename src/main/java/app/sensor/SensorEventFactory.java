package app.sensor;

import android.hardware.SensorEvent;

/**
 * Builds a SensorEvent from recorded values (by reflection, as the platform hides the constructor).
 */
public interface SensorEventFactory {
    SensorEvent createSensorEvent(long j, float[] fArr, int i10, int i11) throws IllegalAccessException, InstantiationException, java.lang.reflect.InvocationTargetException;
}
