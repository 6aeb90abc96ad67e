/*
 * Exposes two untyped flows, one through getState and one through getStatusFlow.
 */
package app.sensor;

public interface SensorStateSource {
    kotlinx.coroutines.flow.Flow getState();

    kotlinx.coroutines.flow.Flow getStatusFlow();
}
