package app.sensor;

import kotlinx.coroutines.flow.Flow;

public interface SensorFlowProvider2 {
    <T> Flow observeSensor(int i, ValueSource dataSource, kotlin.jvm.functions.Function1 errorHandler);
}
