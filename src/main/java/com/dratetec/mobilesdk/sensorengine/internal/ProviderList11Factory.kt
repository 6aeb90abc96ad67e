package com.dratetec.mobilesdk.sensorengine.internal

import app.sensor.AbstractDataProcessor

import javax.inject.Provider

/**
 * Lazy list of the eleven processors of the full pipeline, in ProcessorBinder's order.
 */
public class ProviderList11Factory(
        @JvmField val provider1: Provider<AbstractDataProcessor>,
        @JvmField val provider2: Provider<AbstractDataProcessor>,
        @JvmField val provider3: Provider<AbstractDataProcessor>,
        @JvmField val provider4: Provider<AbstractDataProcessor>,
        @JvmField val provider5: Provider<AbstractDataProcessor>,
        @JvmField val provider6: Provider<AbstractDataProcessor>,
        @JvmField val provider7: Provider<AbstractDataProcessor>,
        @JvmField val provider8: Provider<AbstractDataProcessor>,
        @JvmField val provider9: Provider<AbstractDataProcessor>,
        @JvmField val provider10: Provider<AbstractDataProcessor>,
        @JvmField val provider11: Provider<AbstractDataProcessor>,
): () -> List<AbstractDataProcessor> {
        /**
         * Resolves all 11 processors on each call and keeps constructor order, so processing
         * order follows provider1 to provider11.
         */
        override operator fun invoke(): List<AbstractDataProcessor> {
                return listOf(provider1.get(), provider2.get(), provider3.get(), provider4.get(), provider5.get(), provider6.get(), provider7.get(), provider8.get(), provider9.get(), provider10.get(), provider11.get())
        }
}
