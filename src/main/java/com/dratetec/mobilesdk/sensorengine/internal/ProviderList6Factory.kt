package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor

import javax.inject.Provider

/**
 * Lazy list of the six filter-engine processors ProcessorBinder keeps as filterEngineProcessors.
 */
public class ProviderList6Factory(
        @JvmField val provider1: Provider<AbstractDataProcessor>,
        @JvmField val provider2: Provider<AbstractDataProcessor>,
        @JvmField val provider3: Provider<AbstractDataProcessor>,
        @JvmField val provider4: Provider<AbstractDataProcessor>,
        @JvmField val provider5: Provider<AbstractDataProcessor>,
        @JvmField val provider6: Provider<AbstractDataProcessor>,
): () -> List<AbstractDataProcessor> {
        /**
         * Resolves all 6 processors on each call and keeps constructor order, so processing
         * order follows provider1 to provider6.
         */
        override operator fun invoke(): List<AbstractDataProcessor> {
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get())
        }
}
