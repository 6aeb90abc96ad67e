package app.sensor

/**
 * Whether the Java side feeds sensor samples to the filter engine (SensorFilterProcessor drops
 * them otherwise).
 */
val RecordingConfig.enabled: Boolean
    get() = javaSideFeSensorCollection

/**
 * Whether the filter engine (and its MQTT client) is in use: always, unless an external detector
 * records the trips (SensorEngineController configures the engine only then).
 */
fun RecordingConfig.isMqttClientEnabled(): Boolean = !externalDetector
