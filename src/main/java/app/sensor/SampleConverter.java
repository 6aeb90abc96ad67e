package app.sensor;

import android.hardware.SensorEvent;

import com.dratetec.mobilesdk.sensorengine.internal.playback.model.RecordedSensorData;

import java.lang.reflect.InvocationTargetException;

/**
 * Converts live sensor events to recorded sensor data and back, for recording and playback.
 */
public interface SampleConverter {
    RecordedSensorData toRecorded(SensorEvent sensorEvent);

    /**
     * Rebuilding an event can fail with the reflective exceptions declared here.
     */
    SensorEvent toSensorEvent(RecordedSensorData recordedSensorData) throws IllegalAccessException, InstantiationException, InvocationTargetException;
}
