package app.sensor

/**
 * Whether the Java side feeds sensor samples to the filter engine (SensorFilterProcessor drops
 * them otherwise).
 */
val RecordingConfig.enabled: Boolean
    get() = javaSideFeSensorCollection
