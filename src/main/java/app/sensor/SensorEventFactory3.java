package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;

import java.lang.reflect.InvocationTargetException;
import java.util.LinkedHashMap;

/**
 * Builds SensorEvent objects from raw values, looking up each sensor type on the sensor manager
 * only once.
 */
public final class SensorEventFactory3 implements SensorEventFactory {
    public final SensorEventFactory2 fakeSensorEventProvider;
    public final LinkedHashMap sensorCache;
    public final SensorManager sensorManager;

    public SensorEventFactory3(SensorManager sensorManager, SensorEventFactory2 sensorEventFactory2) {
        Intrinsics.checkNotNullParameter(sensorManager, "sensorManager");
        Intrinsics.checkNotNullParameter(sensorEventFactory2, "fakeSensorEventProvider");
        this.sensorManager = sensorManager;
        this.fakeSensorEventProvider = sensorEventFactory2;
        this.sensorCache = new LinkedHashMap();
    }

    @Override
    public final SensorEvent createSensorEvent(long j, float[] fArr, int i10, int i11) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(fArr, "values");
        // The event is created with exactly as many value slots as the input array, so the copy
        // below always fits.
        SensorEvent createEvent = this.fakeSensorEventProvider.createEvent(fArr.length);
        createEvent.timestamp = j;
        createEvent.accuracy = i11;
        float[] fArr2 = createEvent.values;
        Intrinsics.checkNotNullExpressionValue(fArr2, "values");
        System.arraycopy(fArr, 0, fArr2, 0, fArr.length);
        Object obj = this.sensorCache.get(Integer.valueOf(i10));
        if (obj == null) {
            // A type with no default sensor caches null, and that null is looked up again on the
            // next call because the get returns null for it.
            obj = this.sensorManager.getDefaultSensor(i10);
            this.sensorCache.put(Integer.valueOf(i10), obj);
        }
        createEvent.sensor = (Sensor) obj;
        return createEvent;
    }
}
