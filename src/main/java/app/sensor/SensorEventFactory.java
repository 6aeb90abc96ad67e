package app.sensor;

import android.hardware.SensorEvent;

/**
 * Builds a SensorEvent from recorded values (by reflection, as the platform hides the constructor).
 */
public interface SensorEventFactory {
    SensorEvent createSensorEvent(long timestamp, float[] values, int sensorType, int accuracy) throws IllegalAccessException, InstantiationException, java.lang.reflect.InvocationTargetException;
}
