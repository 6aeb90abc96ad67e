/*
 * Contract for observing one sensor type as a flow, converting each event with extractData.
 */
package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface SensorEventFlowSource {
    <T> Flow observeSensor(int sensorType, ValueSource config, kotlin.jvm.functions.Function1 extractData);
}
