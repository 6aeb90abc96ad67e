package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.FilterEngineWrapper

import com.talvario.FilterEngine.FilterEngineIF

/**
 * Creates and configures a [FilterEngineIF] instance.
 */
internal class NativeFilterEngineInitializer(private val config: FilterEngineWrapper) :
    () -> FilterEngineIF {
    override operator fun invoke(): FilterEngineIF {
        val filterEngine = config.filterEngineFactory.getFilterEngine()
        filterEngine.setLogger(config.logger)
        // The logger is set before initialize so setup output goes through it.
        filterEngine.setLogLevel(4)
        // Directory paths get a trailing slash appended before being passed in.
        filterEngine.initialize(
            config.cacheDir.absolutePath + "/",
            config.etcDir.absolutePath + "/",
            900,
            config.enabled
        )
        return filterEngine
    }
}
