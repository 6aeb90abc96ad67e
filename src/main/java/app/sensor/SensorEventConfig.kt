package app.sensor

/**
 * Processors (SensorFilterProcessor, TupleForwardingProcessor) name the per-state sensor event
 * configuration SensorEvent: SensorEventModeConfig(mode, enabled), held in the processor's state.
 */
typealias SensorEvent = SensorEventModeConfig

/** The configured sensor mode, compared with android.hardware.Sensor types (1 = accelerometer). */
val SensorEventModeConfig.sensorType: Int
    get() = mode
