package app.engine

import app.sensor.FilterEngineApi
import app.sensor.FilterEngineConfigParams

/**
 * Applies the configured filter engine settings: gyroscope always on, gravity always off, and the
 * engine's own sensor collection off while the Java side collects the sensors.
 */
fun applyEngineConfiguration(filterEngine: FilterEngineApi, params: FilterEngineConfigParams) {
    val config = params.filterEngineConfig
    filterEngine.configureEngine(
        true,
        config.enableMag,
        config.enablePressure,
        false,
        config.enableQuat,
        config.enableRawData,
        config.jsonTree,
        config.defaultSampleRate,
        !params.enableSensorCollection,
    )
}
