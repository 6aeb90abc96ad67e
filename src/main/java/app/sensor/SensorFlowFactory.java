package app.sensor;

/**
 * Each create call supplies a listener that ServiceProvider3 initializes before use.
 */
public interface SensorFlowFactory {
    SensorDataListener create();
}
