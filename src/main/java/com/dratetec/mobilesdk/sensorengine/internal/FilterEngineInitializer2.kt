package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FilterEngineWrapper

import com.talvario.FilterEngine.FilterEngineIF

/**
 * Creates and configures a [FilterEngineIF] instance.
 */
internal class FilterEngineInitializer2(private val config: FilterEngineWrapper) :
    () -> FilterEngineIF {
    override operator fun invoke(): FilterEngineIF {
        val feif = config.filterEngineFactory.getFilterEngine()
        feif.setLogger(config.logger)
        // The logger is set before initialize so setup output goes through it.
        feif.setLogLevel(4)
        // Directory paths get a trailing slash appended before being passed in.
        feif.initialize(
            config.cacheDir.absolutePath + "/",
            config.etcDir.absolutePath + "/",
            900,
            config.enabled
        )
        return feif
    }
}
