package app.sensor

/** Applies the pending sensor flow configuration. */
interface SensorFlowConfigApplier {
    suspend fun flush()
}
