package app.sensor;

/**
 * Each create call supplies a listener that FiveProviderSwitchingFactory initializes before use.
 */
public interface SensorFlowFactory {
    SensorDataListener create();
}
