/*
 * Builds a SensorEvent for a given size, and callers must handle the three reflection exceptions
 * it declares.
 */
package app.sensor;

import android.hardware.SensorEvent;

import java.lang.reflect.InvocationTargetException;

public interface FakeSensorEventProvider {
    SensorEvent createEvent(int size) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
