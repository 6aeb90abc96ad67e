package app.sensor;

/**
 * Source of the sensor state and status as coroutine flows.
 */
public interface SensorStateSource {
    kotlinx.coroutines.flow.h_2 getState();

    kotlinx.coroutines.flow.h_2 getStatusFlow();
}
