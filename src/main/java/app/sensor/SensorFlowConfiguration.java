package app.sensor;

/**
 * Singleton criterion for the hardware trigger-sensor collector (SensorFlowCollector).
 */
public final class SensorFlowConfiguration extends Criterion {
    public static final SensorFlowConfiguration INSTANCE = new SensorFlowConfiguration();

    private SensorFlowConfiguration() {
    }

    public final String toString() {
        return "SensorFlowConfiguration";
    }
}
