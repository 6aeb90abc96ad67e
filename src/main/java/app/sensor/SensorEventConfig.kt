package app.sensor

/**
 * Processors (SensorFilterProcessor, TupleForwardingProcessor) name the per-state sensor event
 * configuration SensorEvent: SensorEvent2(mode, enabled), held in the processor's state.
 */
typealias SensorEvent = SensorEvent2

/** The configured sensor mode, compared with android.hardware.Sensor types (1 = accelerometer). */
val SensorEvent2.sensorType: Int
    get() = mode
