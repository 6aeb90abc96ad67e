/*
 * Builds SensorEvent objects from raw values, a timestamp and an accuracy. FakeSensorEventProvider
 * supplies the event instance. SensorManager's default Sensor for each type is cached in a
 * LinkedHashMap keyed by sensor type.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

public final class SensorManagerEventFactory implements SensorEventFactory {
    public final FakeSensorEventProvider fakeSensorEventProvider;
    public final LinkedHashMap sensorCache;
    public final SensorManager sensorManager;

    public SensorManagerEventFactory(SensorManager sensorManager, FakeSensorEventProvider fakeSensorEventProvider) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        Intrinsics.checkNotNullParameter(fakeSensorEventProvider, "fakeSensorEventProvider");
        this.sensorManager = sensorManager;
        this.fakeSensorEventProvider = fakeSensorEventProvider;
        this.sensorCache = new LinkedHashMap();
    }

    @Override
    public final SensorEvent createSensorEvent(long timestamp, float[] values, int sensorType, int accuracy) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(values, "values");
        // The event is requested with the value count so that it can hold the values copied below.
        SensorEvent event = this.fakeSensorEventProvider.createEvent(values.length);
        event.timestamp = timestamp;
        event.accuracy = accuracy;
        float[] eventValues = event.values;
        Intrinsics.checkNotNullExpressionValue(eventValues, "values");
        // Copies values.length entries; if the event's array is shorter, arraycopy throws
        // IndexOutOfBoundsException.
        System.arraycopy(values, 0, eventValues, 0, values.length);
        Object sensor = this.sensorCache.get(Integer.valueOf(sensorType));
        // getDefaultSensor returns null for a type the device lacks; that null is stored, but get
        // reads it back as a miss, so such types are looked up again on each call.
        if (sensor == null) {
            sensor = this.sensorManager.getDefaultSensor(sensorType);
            this.sensorCache.put(Integer.valueOf(sensorType), sensor);
        }
        event.sensor = (Sensor) sensor;
        return event;
    }
}
