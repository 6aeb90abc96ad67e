package app.sensor

/**
 * Applies filter engine configurations (SensorEngineController's filterEngineConfigApplier slot; the
 * controller applies them itself through applyEngineConfiguration, so no member is called).
 */
interface ConfigApplier
