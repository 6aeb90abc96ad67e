package app.sensor;

/**
 * Supertype of AudioModeConfiguration, AudioStateConfig, BatteryConfig, DefaultCriterion, GeofenceConfiguration, IdleTrigger, ScreenConfiguration, SensorEventBase, StartStopTupleConfiguration, UserActivityTransitionConfig, ValueSource, WifiInfoTupleConfig, WifiScanListConfiguration.
 */
public abstract class Criterion {
}
