/*
 * Supplies a coroutine Flow for a given integer sensor type.
 */
package app.sensor;

public interface SensorFlowSource {
  kotlinx.coroutines.flow.Flow getFlow(int type);
}
