package app.sensor;

import android.hardware.SensorEvent;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

/**
 * Makes SensorEvent objects for played-back sensor data. SensorEvent has no public constructor, so
 * its hidden SensorEvent(int valueSize) constructor is called by reflection.
 */
public final class FakeSensorEventFactory implements FakeSensorEventProvider {
    @Override
    public SensorEvent createEvent(int size) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Constructor<SensorEvent> constructor;
        try {
            constructor = SensorEvent.class.getDeclaredConstructor(int.class);
        } catch (NoSuchMethodException e) {
            InstantiationException failure = new InstantiationException("SensorEvent(int) is not available");
            failure.initCause(e);
            throw failure;
        }
        constructor.setAccessible(true);
        return constructor.newInstance(size);
    }
}
