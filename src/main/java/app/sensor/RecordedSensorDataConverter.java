/*
 * Converts between live SensorEvent objects and the RecordedSensorData model in both directions.
 * toRecorded copies the timestamp, sensor type, accuracy and boxed values. toSensorEvent unboxes
 * the values again and asks SensorEventFactory to build an event, so all four fields survive a
 * round trip.
 */
package app.sensor;

import kotlin.jvm.internal.Intrinsics;
import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedSensorData;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.EmptyList;

public final class RecordedSensorDataConverter implements SampleConverter {

    public final SensorEventFactory fakeSensorEvents;

    public RecordedSensorDataConverter(SensorEventFactory fakeSensorEvents) {
        Intrinsics.checkNotNullParameter(fakeSensorEvents, "fakeSensorEvents");
        this.fakeSensorEvents = fakeSensorEvents;
    }

    @Override
    public RecordedSensorData toRecorded(SensorEvent sensorEvent) {
        Intrinsics.checkNotNullParameter(sensorEvent, "sensorEvent");

        long timestamp = sensorEvent.timestamp;
        int type = sensorEvent.sensor.getType();
        float[] values = sensorEvent.values;
        Intrinsics.checkNotNullExpressionValue(values, "values");
        List valueList;
        // The array length picks the list type: length 0 gives the shared empty list, 1 gives a
        // singleton list, and anything longer gives an ArrayList sized exactly; for example, {0.1,
        // 9.8, 0.2} becomes a three-element list in the same order.
        switch (values.length) {
            case 0:
                valueList = EmptyList.INSTANCE;
                break;
            case 1:
                valueList = java.util.Collections.singletonList(Float.valueOf(values[0]));
                break;
            default:
                ArrayList boxedValues = new ArrayList(values.length);
                int count = values.length;
                for (int i = 0; i < count; i++) {
                    boxedValues.add(Float.valueOf(values[i]));
                }
                valueList = boxedValues;
                break;
        }
        return new RecordedSensorData(timestamp, type, sensorEvent.accuracy, valueList);
    }

    @Override
    public SensorEvent toSensorEvent(RecordedSensorData recordedData) throws IllegalAccessException, InstantiationException, InvocationTargetException {
        Intrinsics.checkNotNullParameter(recordedData, "recordedData");
        long timestamp = recordedData.getTimestamp();
        Collection values = recordedData.getValues();
        // Order is kept: values [1.0, 2.5] fill floatValues[0] and floatValues[1], and a null
        // element fails with NullPointerException at floatValue().
        Intrinsics.checkNotNullParameter(values, "<this>");
        float[] floatValues = new float[values.size()];
        int index = 0;
        for (Object value : values) {
            floatValues[index++] = ((Number) value).floatValue();
        }
        int type = recordedData.getSensorType();
        int accuracy = recordedData.getAccuracy();
         // Timestamp, type and accuracy are taken back unchanged from the record.
         return this.fakeSensorEvents.createSensorEvent(timestamp, floatValues, type, accuracy); }
}
