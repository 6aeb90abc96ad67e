package app.sensor;

import app.functions.ErrorBlock;
import kotlinx.coroutines.flow.Flow;

public interface SensorFlowProvider2 {
    <T> Flow observeSensor(int i, ValueSource dataSource, ErrorBlock errorHandler);
}
